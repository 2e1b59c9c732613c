/*
 * Builds one ListenableWorker from a context and WorkManager parameters; MapWorkerFactory
 * delegates to it.
 */
package app.worker.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerProvider {
    ListenableWorker createWorker(Context context, WorkerParameters workerParams);
}
