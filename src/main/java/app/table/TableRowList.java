/*
 * Holds a mutable list of rows that starts empty; the list itself is final and never replaced.
 */
package app.table;

import java.util.ArrayList;

public final class TableRowList {
    public final ArrayList rows = new ArrayList<>();
}
