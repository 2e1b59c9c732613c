/*
 * Unchecked exception with no fields or message; it signals only by its type.
 */
package app.schedule;

public final class LocationUnavailableException extends RuntimeException {
}
