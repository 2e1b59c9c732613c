/*
 * Holds a replaceable TableRow, starting with one built from rn.x_2.c.
 */
package app.table;

public final class TableRowHolder {
    public TableRow row = new TableRow(rn.x_2.c);
}
