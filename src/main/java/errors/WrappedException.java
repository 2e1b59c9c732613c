/*
 * Checked exception holding only a cause; Throwable derives its message from cause.toString().
 */
package errors;

public final class WrappedException extends Exception {
   public WrappedException(Throwable cause) {
      super(cause);
   }
}
