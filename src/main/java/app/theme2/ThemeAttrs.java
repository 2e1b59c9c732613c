/*
 * Holds a fixed attribute id array; its first two entries are the platform minWidth and minHeight
 * attributes.
 */
package app.theme2;

public abstract class ThemeAttrs {
    public static final int[] ATTRS = new int[]{
        android.R.attr.minWidth, android.R.attr.minHeight, 2130968748, 2130968749,
        2130968750, 2130968752, 2130968753, 2130968754,
        2130968943, 2130968944, 2130968946, 2130968947,
        2130968949
    };
}
