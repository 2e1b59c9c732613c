/*
 * WorkManager job that blocks its worker thread until the experiment module's sync finishes, then
 * returns the result of s_2.a().
 */
package ttfv

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.coroutine2.ExperimentModule
import app.coroutine2.ExperimentModuleImpl
import iu.AppLogger
import k8.s_2
import kotlinx.coroutines.runBlocking

public class TTFVSyncWorker(
        context: Context,
        workerParams: WorkerParameters,
        private val ttfvExperimentModule: ExperimentModule
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        AppLogger.log("executing sync job")
        // The cast throws ClassCastException if the injected module is any other ExperimentModule
        // implementation.
        with(ttfvExperimentModule as ExperimentModuleImpl) {
            runBlocking { sync() }
        }
        return s_2.a()
    }
}
