/*
 * Unchecked exception that carries an int error code set at construction; no message is passed to
 * the superclass.
 */
package app.schedule;

public final class LocationRequestException extends RuntimeException {
    public final int errorCode;

    public LocationRequestException(int errorCode) {
        this.errorCode = errorCode;
    }
}
