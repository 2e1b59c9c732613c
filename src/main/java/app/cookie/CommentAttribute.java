/*
 * Supplies the attribute name "comment" as a ValueSource built on ClickListener.
 */
package app.cookie;

import attributes.ValueSource;
import input.keyevent.ClickListener;

public final class CommentAttribute extends ClickListener implements ValueSource {
    @Override
    public final String getAttributeName() {
        return "comment";
    }
}
