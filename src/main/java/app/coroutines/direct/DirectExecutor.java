/*
 * Executor that runs each Runnable at once on the calling thread, through one shared instance.
 */
package app.coroutines.direct;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor instance;

    static {
        instance = new DirectExecutor();
    }

    public final void execute(Runnable command) {
        // Any exception thrown by the command reaches the caller of execute.
        command.run();
    }
}
