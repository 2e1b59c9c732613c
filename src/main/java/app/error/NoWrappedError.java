/*
 * WrappedError subtype that offers a shared EMPTY instance built with an empty message and a null
 * cause.
 */
package app.error;

public final class NoWrappedError extends WrappedError {
    public static final NoWrappedError EMPTY = new NoWrappedError("", (Throwable) null);

    public NoWrappedError(String str, Throwable throwable) {
        super(str, throwable);
    }
}
