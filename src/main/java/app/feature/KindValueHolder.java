/*
 * Stores an int kind and an arbitrary value as a NavHandler; the constructor takes the value first
 * and the kind second.
 */
package app.feature;

import app.navigation.NavHandler;

public final class KindValueHolder implements NavHandler {
    public final int kind;
    public final Object value;

    public KindValueHolder(Object value, int i) {
        this.kind = i;
        this.value = value;
    }
}
