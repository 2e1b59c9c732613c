/*
 * Names the secure or version attribute depending on kind. A kind of 0 gives "secure", and any
 * other value, such as 1 or 2, gives "version".
 */
package app.cookie;

import attributes.ValueSource;
import input.keyevent.ClickListener;

public final class SecureOrVersionAttribute extends ClickListener implements ValueSource {
    public final int kind;

    public SecureOrVersionAttribute(int i) {
        this.kind = i;
    }

    @Override
    public final String getAttributeName() {
        switch (this.kind) {
            case 0:
                return "secure";
            default:
                return "version";
        }
    }
}
