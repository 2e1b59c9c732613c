/*
 * A RuntimeException exposed as one shared INSTANCE.
 */
package app.screens2;

public final class SilentException extends RuntimeException {
    public static final SilentException INSTANCE = new SilentException();
}
