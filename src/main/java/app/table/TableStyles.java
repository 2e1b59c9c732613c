/*
 * Two shared v1.c_2 values, each built from an int constant, a singleton and false.
 */
package app.table;

public abstract class TableStyles {
    public static final v1.c_2 primaryStyle = new v1.c_2(915276631, SiteSelection.INSTANCE, false);
    public static final v1.c_2 secondaryStyle = new v1.c_2(-2066623748, TableCellContent.INSTANCE, false);
}
