/*
 * Wraps a row's cell list, with equality and hashing passed on to that list.
 */
package app.table;

import java.util.List;

public final class TableRow {
    /**
     * Typed as Object but set only from the List constructor argument, so equals and hashCode
     * follow the list's own rules; e.g. an empty list hashes to 1.
     */
    public final Object cells;

    public TableRow(List cells) {
        this.cells = cells;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TableRow) {
                TableRow other = (TableRow) o;
                if (this.cells.equals(other.cells)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cells.hashCode();
    }

    @Override
    public final String toString() {
        return "TableRow(cells=" + this.cells + ")";
    }
}
