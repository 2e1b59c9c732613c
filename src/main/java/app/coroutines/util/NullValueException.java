/*
 * NullPointerException subtype that can be thrown with or without a description.
 */
package app.coroutines.util;

public final class NullValueException extends NullPointerException {

    public NullValueException() {}

    public NullValueException(String description) {
        super(description);
    }
}
