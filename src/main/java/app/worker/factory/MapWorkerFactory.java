/*
 * WorkManager factory that picks a WorkerProvider by the worker name it receives and delegates
 * construction to it.
 */
package app.worker.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class MapWorkerFactory extends WorkerFactory {
    public final Map workerProviders;

    public MapWorkerFactory(ImmutableMap workerProviders) {
        this.workerProviders = workerProviders;
    }

    @Override
	public final ListenableWorker createWorker(Context context, String workerName, WorkerParameters workerParams) {
        // The map is keyed by worker name. Its value is unwrapped with get() and cast, so a value
        // of the wrong type throws ClassCastException.
        pn.a_2 domainData = (pn.a_2) this.workerProviders.get(workerName);
        if (domainData != null) {
            return ((WorkerProvider) domainData.get()).createWorker(context, workerParams);
        }
        // For an unknown name, returning null lets WorkManager fall back to its default worker
        // creation.
        return null;
    }
}
