/*
 * Checked exception that carries only a message string.
 */
package app.navigation4;

public final class NavArgumentException extends Exception {
    public NavArgumentException(String message) {
        super(message);
    }
}
