/*
 * Builds a WidgetBase from ValueSource handlers and reports "rfc2109" from toString. It is not
 * final, and Rfc2965Policy extends it, replacing only that name.
 */
package app.cookie;

import app.lambdas.WidgetBase;
import attributes.ValueSource;

public class Rfc2109Policy extends WidgetBase {
    public static final String[] DATE_PATTERNS = {"EEE, dd MMM yyyy HH:mm:ss zzz", "EEE, dd-MMM-yy HH:mm:ss zzz", "EEE MMM d HH:mm:ss yyyy"};

    @Override
    public String toString() {
        return "rfc2109";
    }

    public Rfc2109Policy(ValueSource[] valueSources) {
        super(valueSources);
    }
}
