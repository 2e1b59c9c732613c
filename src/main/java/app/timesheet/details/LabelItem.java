/*
 * Base for detail label entries, each holding one label resource id.
 */
package app.timesheet.details;

public abstract class LabelItem {
    public final int labelResId;

    public LabelItem(int labelResId) {
        this.labelResId = labelResId;
    }
}
