/*
 * Pairs an error message with an optional underlying Throwable; toString shows only the message
 * and leaves the cause out.
 */
package app.error;

import app.coroutines2.MiscHelpers;

public class WrappedError {
    public final Throwable cause;
    public final String message;

    public WrappedError(String str, Throwable th) {
        this.message = str;
        this.cause = th;
    }

    @Override
    public final String toString() {
        return MiscHelpers.concat3("WrappedError(message='", this.message, "')");
    }
}
