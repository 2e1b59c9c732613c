/*
 * Immutable pair of row and column offset lists with list-based equality and hashing.
 */
package app.table;

import java.util.ArrayList;

public final class TableLayoutResult {
    public final ArrayList rowOffsets;
    public final ArrayList columnOffsets;

    public TableLayoutResult(ArrayList rowOffsets, ArrayList columnOffsets) {
        this.rowOffsets = rowOffsets;
        this.columnOffsets = columnOffsets;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TableLayoutResult) {
                TableLayoutResult other = (TableLayoutResult) o;
                // Both lists are compared with ArrayList.equals, so element order and element
                // equality matter, and neither list may be null.
                if (this.rowOffsets.equals(other.rowOffsets) && this.columnOffsets.equals(other.columnOffsets)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // E.g. two empty lists each hash to 1, giving 1 * 31 + 1 = 32.
        return this.columnOffsets.hashCode() + (this.rowOffsets.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TableLayoutResult(rowOffsets=" + this.rowOffsets + ", columnOffsets=" + this.columnOffsets + ")";
    }
}
