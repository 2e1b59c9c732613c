/*
 * Creates JobBelveVioWorker instances for WorkManager. Each instance gets notification events
 * through its constructor and a Site2 assigned afterwards, both taken from the AppComponent
 * reached through ComponentProvider.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.norsarix.app.utils.JobBelveVioWorker;

import notifications.NotificationEvents;

import app.worker.factory.WorkerProvider;

import site.Site2;

public final class JobBelveVioWorkerProvider implements WorkerProvider {
    public final ComponentProvider component;

    public JobBelveVioWorkerProvider(ComponentProvider componentProvider) {
        this.component = componentProvider;
    }

    @Override
	public final ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        // The component is read through ComponentProvider on each call, so its appComponent must
        // already be set when WorkManager first asks for this worker.
        AppComponent appComponent = this.component.appComponent;
        NotificationEvents eventLogger = (NotificationEvents) appComponent.notificationEvents.get();
        JobBelveVioWorker jobBelveVioWorker = new JobBelveVioWorker(context, workerParameters, eventLogger);
        // Assigned after construction, so the worker's constructor cannot use intentProvider; it
        // is filled before the worker is returned.
        jobBelveVioWorker.intentProvider = (Site2) appComponent.site2.get();
        return jobBelveVioWorker;
    }
}
