package app.cancel;

/**
 * Contract for objects whose operation can be aborted.
 */
public interface Cancellable {

    /**
     * Requests cancellation of the operation.
     */
    boolean cancel();
}
