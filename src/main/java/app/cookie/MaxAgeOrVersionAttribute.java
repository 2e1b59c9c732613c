/*
 * Names the max-age or version attribute depending on kind. A kind of 0 gives "max-age", and any
 * other value, such as 1 or -1, gives "version".
 */
package app.cookie;

import attributes.ValueSource;
import input.keyevent.ClickListener;

public final class MaxAgeOrVersionAttribute extends ClickListener implements ValueSource {
    public final int kind;

    public MaxAgeOrVersionAttribute(int i) {
        this.kind = i;
    }

    @Override
    public final String getAttributeName() {
        switch (this.kind) {
            case 0:
                return "max-age";
            default:
                return "version";
        }
    }
}
