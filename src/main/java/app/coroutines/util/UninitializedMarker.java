/*
 * Single sentinel instance that stands for a value not yet set.
 */
package app.coroutines.util;

public final class UninitializedMarker {

    public static final UninitializedMarker instance;

    static {
        instance = new UninitializedMarker();
    }
}
