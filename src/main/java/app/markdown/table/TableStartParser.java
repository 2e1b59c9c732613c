/*
 * Recognises the start of a pipe table: a paragraph of exactly one line containing a pipe,
 * followed by a delimiter row. parseBlockStart reads the current line from the parse index onward
 * as that delimiter row and turns it into alignments with parseAlignments. It creates a table only
 * when there are at least as many alignments as header cells. The result holds a single
 * TableBlockParser, replaces the active parser, and resumes at the same index, so the delimiter
 * row itself is not consumed here.
 */
package app.markdown.table;

import app.lambdas.WrapperAdapter;

import app.markdown.block.BlockParserBase;
import app.markdown.block.BlockStartParserBase;
import app.markdown.parser.BlockParseResult;
import app.markdown.parser.BlockParserState;
import app.markdown.source.TableCellSource;
import app.markdown.table.nodes.TableCellAlignment;

import app.text.TextUtils2;

import java.util.ArrayList;

public final class TableStartParser extends BlockStartParserBase {
    @Override
    public final BlockParseResult parseBlockStart(BlockParserState state, WrapperAdapter lines) {
        // These are the paragraph lines gathered so far; only a one-line paragraph can be a table
        // header.
        ArrayList<TableCellSource> paragraphLines = lines.copyItems().lines;
        if (paragraphLines.size() == 1 && TextUtils2.find('|', paragraphLines.get(0).text, 0) != -1) {
            TableCellSource line = state.line;
            CharSequence separator = line.slice(state.index, line.text.length()).text;
            ArrayList<TableCellAlignment> alignments = parseAlignments(separator);
            if (alignments != null && !alignments.isEmpty()) {
                TableCellSource source = paragraphLines.get(0);
                ArrayList<TableCellSource> headerCells = TableBlockParser.splitCells(source);
                // Extra delimiter columns are accepted, but fewer are rejected. For example,
                // header "a|b|c" with "---|---" gives 2 < 3, so no table is created.
                if (alignments.size() >= headerCells.size()) {
                    TableBlockParser parser = new TableBlockParser(alignments, source);
                    BlockParseResult result = new BlockParseResult(new BlockParserBase[]{parser});
                    result.newIndex = state.index;
                    result.replaceActiveParser = true;
                    return result;
                }
            }
            // Null here means the row is not a valid delimiter or the header is too wide, so the
            // paragraph continues unchanged.
            return null;
        }
        return null;
    }

    // Reads the delimiter row; returns null unless it is a valid sequence of cell alignments
    private ArrayList<TableCellAlignment> parseAlignments(CharSequence line) {
        // Tracks whether any pipe was seen. Without one, the row is rejected at the end: "---"
        // alone gives null.
        boolean hasPipe = false;
        // Counts pipes since the last column and resets after each column, so "--||--" fails on
        // the second pipe.
        int pipeCount = 0;
        int i = 0;
        ArrayList<TableCellAlignment> alignments = new ArrayList<>();
        while (true) {
            if (i < line.length()) {
                char c = line.charAt(i);
                if (c == ' ' || c == '\t') {
                    i++;
                    continue;
                }
                if (c == '-' || c == ':') {
                    // Columns after the first must be separated by a pipe, so "--- ---" fails. The
                    // first column may appear without a leading pipe.
                    if (pipeCount == 0 && !alignments.isEmpty()) {
                        return null;
                    }
                    // A leading colon is consumed and marks the left side.
                    boolean alignmentLeft = c == ':';
                    if (alignmentLeft) {
                        i++;
                    }
                    boolean hasContent = false;
                    while (i < line.length() && line.charAt(i) == '-') {
                        i++;
                        hasContent = true;
                    }
                    // At least one dash is required, so ":" and "::" fail.
                    if (!hasContent) {
                        return null;
                    }
                    boolean alignmentRight = false;
                    if (i < line.length() && line.charAt(i) == ':') {
                        i++;
                        alignmentRight = true;
                    }
                    TableCellAlignment alignment = null;
                    // ":-:" is CENTER, ":--" is LEFT, "--:" is RIGHT, and "---" stays null.
                    if (alignmentLeft && alignmentRight) {
                        alignment = TableCellAlignment.CENTER;
                    } else if (alignmentLeft) {
                        alignment = TableCellAlignment.LEFT;
                    } else if (alignmentRight) {
                        alignment = TableCellAlignment.RIGHT;
                    }
                    alignments.add(alignment);
                    pipeCount = 0;
                    continue;
                }
                if (c == '|') {
                    i++;
                    pipeCount++;
                    if (pipeCount > 1) {
                        return null;
                    }
                    hasPipe = true;
                    continue;
                }
                // Any other character, such as a letter, invalidates the whole row.
                return null;
            } else if (!hasPipe) {
                return null;
            }
            // For example, "|:--|--:|" returns [LEFT, RIGHT]; a trailing pipe is allowed.
            return alignments;
        }
    }
}
