/*
 * WorkManager worker that restarts the location service through LocationServiceStarter, queued by
 * the service's onTimeout. It stops and clears any previous service, starts a new one and stores
 * it, then publishes whether it is running. Any exception returns Result.failure without a retry.
 */
package com.norsarix.app.service.executor

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import location.LocationServiceStarter
import javax.inject.Inject
import logging.AppLogger

class RestartAfterTimeoutExecutionWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var appBackgroundProcessExecutor: LocationServiceStarter

    override suspend fun doWork(): Result {
        return try {
            AppLogger.log("Restart worker executing")
            appBackgroundProcessExecutor
                .run {
                    this.service?.stop()
                    this.service = null
                    val started = startLocationService()
                    this.service = started
                    // A start that returns null publishes false, as does a service that is not
                    // running.
                    this.locationPermissionState.value = started?.isRunning ?: false
                }
            AppLogger.log("Restart worker finished")
            Result.success()
        } catch (e: Exception) {
            AppLogger.error(e, "Restart in periodic worker")
            Result.failure()
        }
    }
}
