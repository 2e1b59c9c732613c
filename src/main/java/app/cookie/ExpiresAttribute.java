/*
 * Names the "expires" attribute as a ValueSource. The constructor needs a non-null datePatterns
 * array, because it calls clone on it.
 */
package app.cookie;

import attributes.ValueSource;
import input.keyevent.ClickListener;

public final class ExpiresAttribute extends ClickListener implements ValueSource {
    public ExpiresAttribute(String[] datePatterns) {
        datePatterns.clone();
    }

    @Override
    public final String getAttributeName() {
        return "expires";
    }
}
