/*
 * Keeps one shared static a_2 instance, built with a fixed argument.
 */
package app.constants;

public abstract class WidgetSpecHolder {
    public static final androidx.customview.widget.a_2 DEFAULT_SPEC = new androidx.customview.widget.a_2(23);
}
