/*
 * A CancellationException that carries an int code. The constructor sets no message.
 */
package app.worker.continuations;

import java.util.concurrent.CancellationException;

public final class WorkStoppedException extends CancellationException {
    public final int code;

    public WorkStoppedException(int code) {
        this.code = code;
    }
}
