/*
 * A label entry that pairs plain text with a label resource chosen by the caller.
 */
package app.timesheet.details;

public final class TextLabelItem extends LabelItem {
    public final String text;

    public TextLabelItem(int labelResId, String text) {
        super(labelResId);
        this.text = text;
    }
}
