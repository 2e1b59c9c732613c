/*
 * Shared table defaults created once at class load: an i0.n1_2 built with 8 for all four
 * arguments, plus the TableBorders and TableFill singletons.
 */
package app.table;

public abstract class TableDefaults {
    public static final i0.n1_2 padding;
    public static final TableBorders defaultBorders;
    public static final TableFill defaultFill;

    static {
        float inset = 8;
        padding = new i0.n1_2(inset, inset, inset, inset);
        defaultBorders = TableBorders.INSTANCE;
        defaultFill = TableFill.INSTANCE;
    }
}
