/*
 * Passes its int argument unchanged to FieldSetter and adds nothing else.
 */
package app.cookie;

import reflection.FieldSetter;

public final class Rfc2965Mode extends FieldSetter {
    public Rfc2965Mode(int i) {
        super(i);
    }
}
