/*
 * Checked exception carrying both a message and the underlying cause.
 */
package errors;

public final class DetailedException extends Exception {
   public DetailedException(String message, Throwable cause) {
      super(message, cause);
   }
}
