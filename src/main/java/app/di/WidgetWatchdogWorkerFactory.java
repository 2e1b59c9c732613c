/*
 * Creates WidgetWatchdogWorker instances, handing each one the WidgetManager obtained from the
 * AppComponent's widgetWatchdogSettings provider (id 61).
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.dashboard2.WidgetManager;
import app.work.BaseWorker;
import app.worker.factory.WorkerProvider;

import com.obleza.android.widget.common.WidgetWatchdogWorker;

public final class WidgetWatchdogWorkerFactory implements WorkerProvider {
    public final ComponentProvider componentProvider;

    public WidgetWatchdogWorkerFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public final BaseWorker createWorker(Context context, WorkerParameters workerParams) {
        // The field name says settings, but the value is cast to WidgetManager; get() runs on
        // every worker creation.
        return new WidgetWatchdogWorker(context, workerParams, (WidgetManager) this.componentProvider.component.widgetWatchdogSettings.get());
    }
}
