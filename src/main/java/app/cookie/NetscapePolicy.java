/*
 * Builds a WidgetBase from the given ValueSource array and identifies itself as "netscape" through
 * toString.
 */
package app.cookie;

import app.lambdas.WidgetBase;
import attributes.ValueSource;

public final class NetscapePolicy extends WidgetBase {
    @Override
    public final String toString() {
        return "netscape";
    }

    public NetscapePolicy(ValueSource[] valueSources) {
        super(valueSources);
    }
}
