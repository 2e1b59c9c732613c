/*
 * Creates NorsarixPeriodicWorker instances for WorkManager. The worker is built from only the
 * context and parameters. Its Site2, notification presenter and work tracker are then assigned
 * from the AppComponent reached through ComponentProvider.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.norsarix.app.service.executor.NorsarixPeriodicWorker;

import tracking.notification.NotificationPresenter;

import app.tracker.state.WorkTracker;

import app.worker.factory.WorkerProvider;

import site.Site2;

public final class PeriodicWorkerProvider implements WorkerProvider {
    public final ComponentProvider component;

    public PeriodicWorkerProvider(ComponentProvider componentProvider) {
        this.component = componentProvider;
    }

    @Override
	public final ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        // Looked up on every call rather than stored, so ComponentProvider must hold a ready
        // appComponent before WorkManager asks for this worker.
        AppComponent appComponent = this.component.appComponent;
        // The constructor receives no services, so intentProvider, trackerNotificationManager and
        // tracker stay unset until the three assignments below, which all run before return.
        NorsarixPeriodicWorker norsarixPeriodicWorker = new NorsarixPeriodicWorker(context, workerParameters);
        norsarixPeriodicWorker.intentProvider = (Site2) appComponent.site2.get();
        norsarixPeriodicWorker.trackerNotificationManager = (NotificationPresenter) appComponent.notificationPresenter.get();
        norsarixPeriodicWorker.tracker = (WorkTracker) appComponent.workTracker.get();
        return norsarixPeriodicWorker;
    }
}
