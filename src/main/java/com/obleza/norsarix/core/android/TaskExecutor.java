package com.obleza.norsarix.core.android;

import java.util.concurrent.Executor;

/**
 * Executor that hands runnables to the core task worker.
 */
public final class TaskExecutor implements Executor
{

    @Override
    public final void execute(Runnable runnable)
    {
        AndroidCore.CoreTaskWorker.executeRunnable(runnable);
    }
}
