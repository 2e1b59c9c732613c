/*
 * Reuses everything in Rfc2109Policy and changes only the toString name, to "rfc2965".
 */
package app.cookie;

import attributes.ValueSource;

public final class Rfc2965Policy extends Rfc2109Policy {
    @Override
    public final String toString() {
        return "rfc2965";
    }

    public Rfc2965Policy(ValueSource[] valueSources) {
        super(valueSources);
    }
}
