/*
 * Block parser for a pipe table. It collects raw lines first and builds the node tree only when
 * rendered. The header line is stored at construction, addLine appends each further line, and
 * tryParse decides whether the next line still belongs to the table. render splits every stored
 * line with splitCells and wraps the cells in header and body section nodes. It passes each cell
 * to createCell, which applies that column's alignment and renders the trimmed text through the
 * BlockRenderer.
 */
package app.markdown.table;

import app.markdown.block.BlockParserBase;
import app.markdown.node.BlockContainer;
import app.markdown.node.BlockNodeList;
import app.markdown.node.TextRange;
import app.markdown.parser.BlockContinuation;
import app.markdown.parser.BlockParserState;
import app.markdown.parser.BlockRenderer;
import app.markdown.source.TableCellParseRequest;
import app.markdown.source.TableCellSource;
import app.markdown.table.nodes.TableBlockBuilder;
import app.markdown.table.nodes.TableBody;
import app.markdown.table.nodes.TableBodyRows;
import app.markdown.table.nodes.TableCellAlignment;
import app.markdown.table.nodes.TableCellBlock;
import app.markdown.table.nodes.TableHeaderRow;

import app.text.TextUtils2;

import java.util.ArrayList;
import java.util.List;

public final class TableBlockParser extends BlockParserBase {
    /**
     * Root node filled by render; getRenderer returns the same object.
     */
    public final TableBlockBuilder table;
    /**
     * One entry per delimiter-row column. An entry is null when that column had no colon.
     */
    public final ArrayList<TableCellAlignment> alignments;
    /**
     * Raw lines in arrival order: the header at index 0, then whatever addLine receives.
     */
    public final ArrayList<TableCellSource> rows;
    /**
     * Set to false by tryParse when a line holds only a leading pipe. Nothing here sets it back to
     * true, so canContinue keeps reporting false afterwards.
     */
    public boolean acceptingLines;

    public TableBlockParser(ArrayList<TableCellAlignment> alignments, TableCellSource header) {
        this.table = new TableBlockBuilder();
        this.rows = new ArrayList<>();
        this.acceptingLines = true;
        this.alignments = alignments;
        this.rows.add(header);
    }

    // --- BlockParser overrides ---

    @Override
    public final void addLine(TableCellSource line) {
        this.rows.add(line);
    }

    @Override
    public final boolean canContinue() {
        return this.acceptingLines;
    }

    @Override
    public final BlockContainer getRenderer() {
        return this.table;
    }

    @Override
    public final void render(final BlockRenderer renderer) {
        final BlockNodeList table = this.table;

        // 1. Source ranges of the whole table, one per line
        final List<TextRange> extentRanges = table.getRanges();

        // 2. Header section takes the first range if available
        final TextRange headerRange = extentRanges.isEmpty() ? null : extentRanges.get(0);
        final TableHeaderRow headerRow = new TableHeaderRow();
        if (headerRange != null) {
            headerRow.addRange(headerRange);
        }
        table.appendChild(headerRow);

        // 3. Header row inside the header section, sharing its ranges
        final TableBodyRows bodyRows = new TableBodyRows();
        bodyRows.setRanges(headerRow.getRanges());
        headerRow.appendChild(bodyRows);

        // 4. Header cells
        final ArrayList<TableCellSource> headerSources = splitCells(this.rows.get(0));
        // The column count comes from the header alone. Body rows are padded or cut to this width.
        final int columnCount = headerSources.size();
        for (int i = 0; i < columnCount; ++i) {
            final TableCellBlock cell = this.createCell(headerSources.get(i), i, renderer);
            cell.header = true;
            bodyRows.appendChild(cell);
        }

        // 5. Body rows; the line at index 1 is the delimiter row
        TableBody moreRows = null;
        for (int r = 2; r < this.rows.size(); ++r) {
            final TableCellSource rawRow = this.rows.get(r);
            // Ranges are indexed like rows, so a row beyond the recorded ranges gets no range.
            final TextRange rowRange = (r < extentRanges.size()) ? extentRanges.get(r) : null;
            final ArrayList<TableCellSource> cellSources = splitCells(rawRow);
            final BlockNodeList rowNode = new TableBodyRows();
            if (rowRange != null) {
                rowNode.addRange(rowRange);
            }
            // Cells past columnCount are never visited, so extra cells in a body row are dropped.
            for (int c = 0; c < columnCount; ++c) {
                final TableCellSource cellSource;
                if (c < cellSources.size()) {
                    cellSource = cellSources.get(c);
                } else {
                    // A short row is padded: with three header cells and the row "a|b", column 2
                    // gets empty text and no range.
                    cellSource = new TableCellSource("", null);
                }
                rowNode.appendChild(this.createCell(cellSource, c, renderer));
            }
            // The body section is created lazily with the first body row
            if (moreRows == null) {
                // With only header and delimiter lines stored, the loop never runs and the table
                // has no body section.
                moreRows = new TableBody();
                table.appendChild(moreRows);
            }
            moreRows.appendChild(rowNode);
            if (rowRange != null) {
                moreRows.addRange(rowRange);
            }
        }
    }

    @Override
    public final BlockContinuation tryParse(final BlockParserState blockParserState) {
        // Uses the text from the first non-space character onward to decide whether this line
        // continues the table.
        final CharSequence text = blockParserState.line.text;
        int indexOfPipe = TextUtils2.find('|', text, blockParserState.nextNonSpaceIndex);
        // A line with no pipe from its first non-space character on ends the table; null means no
        // continuation.
        if (indexOfPipe == -1) {
            return null;
        }
        // The pipe is the first non-space character and only spaces or tabs follow, as in "|  ".
        // That line is rejected, and later lines are refused as well.
        if (indexOfPipe == blockParserState.nextNonSpaceIndex && TextUtils2.skipSpaceTab(text, indexOfPipe + 1, text.length()) == text.length()) {
            this.acceptingLines = false;
            return null;
        }
        // Any other line containing a pipe, such as "a | b", continues the table at the current
        // index.
        return BlockContinuation.atIndex(blockParserState.index);
    }

    // --- Static helpers ---

    public static ArrayList<TableCellSource> splitCells(final TableCellSource tableCellSource) {
        // Splits a row into cells at unescaped pipes. Each cell keeps its raw text, spaces
        // included, and a range sliced from the source. The row must have a non-blank character,
        // because charAt reads at the first position past the leading spaces.
        final CharSequence text = tableCellSource.text;
        int i = TextUtils2.skipSpaceTab(text, 0, text.length());
        int end = text.length();
        if (text.charAt(i) == '|') {
            i++;
            // With a leading pipe, trailing spaces and tabs are excluded. For "| a | b |" the
            // cells are " a " and " b ", because the final pipe closes the last cell.
            end = TextUtils2.skipSpaceTabBackwards(text, text.length() - 1, i) + 1;
        }
        final ArrayList<TableCellSource> list = new ArrayList<>();
        final StringBuilder sb = new StringBuilder();
        int cellStart = i;
        for (; i < end; i++) {
            final char c = text.charAt(i);
            if (c != '\\') {
                if (c != '|') {
                    sb.append(c);
                } else {
                    final String s = sb.toString();
                    final TextRange range = tableCellSource.slice(cellStart, i).span;
                    // Every pipe closes a cell, even an empty one: "a||b" yields "a", "" and "b".
                    list.add(new TableCellSource(s, range));
                    sb.setLength(0);
                    cellStart = i + 1;
                }
            } else {
                // An escaped pipe belongs to the cell text
                final int next = i + 1;
                // A backslash before a pipe adds a literal pipe and consumes both, so "a\|b" stays
                // one cell "a|b". Any other backslash is kept, and the following character is read
                // normally.
                if (next < end && text.charAt(next) == '|') {
                    sb.append('|');
                    i = next;
                } else {
                    sb.append('\\');
                }
            }
        }
        // Text after the last pipe becomes a cell only if it is non-empty. So "a|" gives one cell,
        // while "a|b" gives two.
        if (sb.length() > 0) {
            final String s = sb.toString();
            // This final range runs to the full text length, past end, so it includes trailing
            // spaces that were excluded from the cell text.
            final TextRange range = tableCellSource.slice(cellStart, tableCellSource.text.length()).span;
            list.add(new TableCellSource(s, range));
        }
        return list;
    }

    /**
     * Builds one cell node. It attaches the cell's source range if there is one and sets the
     * column's alignment when column n has an entry. It then trims the text and renders it into
     * the cell as a single-line parse request.
     */
    public final TableCellBlock createCell(final TableCellSource tableCellSource, final int n, final BlockRenderer blockRenderer) {
        final TableCellBlock cell = new TableCellBlock();
        final TextRange range = tableCellSource.span;
        if (range != null) {
            cell.addRange(range);
        }
        final List<TableCellAlignment> alignments = this.alignments;
        // Columns beyond the delimiter row's list keep the cell's default alignment.
        if (n < alignments.size()) {
            cell.alignment = alignments.get(n);
        }
        final CharSequence text = tableCellSource.text;
        final int start = TextUtils2.skipSpaceTab(text, 0, text.length());
        // Spaces and tabs are stripped at both ends, so " a " is rendered as "a".
        final TableCellSource content = tableCellSource.slice(start, TextUtils2.skipSpaceTabBackwards(text, text.length() - 1, start) + 1);
        final TableCellParseRequest request = new TableCellParseRequest(0, false);
        request.lines.add(content);
        blockRenderer.render(request, cell);
        return cell;
    }
}
