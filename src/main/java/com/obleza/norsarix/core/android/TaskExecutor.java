package com.obleza.norsarix.core.android;

import java.util.concurrent.Executor;

/**
 * Executor that runs each runnable at once on the calling thread, as the core task worker's
 * cancellation listener does.
 */
public final class TaskExecutor implements Executor
{

    @Override
    public final void execute(Runnable runnable)
    {
        runnable.run();
    }
}
