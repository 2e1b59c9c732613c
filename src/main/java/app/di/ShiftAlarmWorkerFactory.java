/*
 * Creates ShiftAlarmWorker instances, passing the ShiftAlarmSettings obtained from the
 * AppComponent's shiftAlarmSettings provider (id 41) straight into the worker's constructor.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.shifts.ShiftAlarmSettings;
import app.work.BaseWorker;
import app.worker.factory.WorkerProvider;

import com.obleza.android.service.location.shifts.ShiftAlarmWorker;

public final class ShiftAlarmWorkerFactory implements WorkerProvider {
    public final ComponentProvider componentProvider;

    public ShiftAlarmWorkerFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public final BaseWorker createWorker(Context context, WorkerParameters workerParams) {
        // The provider is queried on each call, and its result is cast to ShiftAlarmSettings
        // before the worker is built.
        return new ShiftAlarmWorker(context, workerParams, (ShiftAlarmSettings) this.componentProvider.component.shiftAlarmSettings.get());
    }
}
