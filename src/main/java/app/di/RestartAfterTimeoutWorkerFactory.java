/*
 * Creates RestartAfterTimeoutExecutionWorker instances for the worker system. The worker is
 * constructed first and its executor assigned afterward, from the AppComponent that the held
 * ComponentProvider points to.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.work.BaseWorker;
import app.worker.factory.WorkerProvider;

import com.norsarix.app.service.executor.RestartAfterTimeoutExecutionWorker;

import location.LocationServiceStarter;

public final class RestartAfterTimeoutWorkerFactory implements WorkerProvider {
    public final ComponentProvider componentProvider;

    public RestartAfterTimeoutWorkerFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public final BaseWorker createWorker(Context context, WorkerParameters workerParams) {
        // The component is reached through the ComponentProvider, so every worker created shares
        // that component's providers.
        AppComponent component = this.componentProvider.component;
        RestartAfterTimeoutExecutionWorker executionWorker = new RestartAfterTimeoutExecutionWorker(context, workerParams);
        // Assigned after construction, so the worker's appBackgroundProcessExecutor field is unset
        // until this line runs. The value comes from restartAfterTimeoutWorker (id 49) and the
        // cast throws if get() yields a non-LocationServiceStarter.
        executionWorker.appBackgroundProcessExecutor = (LocationServiceStarter) component.restartAfterTimeoutWorker.get();
        return executionWorker;
    }
}
