/*
 * WorkManager coroutine worker that runs the background process executor once per invocation,
 * logging around it, and reports success unless execution throws.
 */
package com.norsarix.app.service.executor

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import background.AppBackgroundProcessExecutor
import logging.Log

class RestartExecutionWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * Must be set before doWork runs; if it is unset, the access throws an exception that the
     * catch below turns into failure.
     */
    lateinit var appBackgroundProcessExecutor: AppBackgroundProcessExecutor

    override suspend fun doWork(): Result {
        try {
            Log.log("Restart worker executing")
            appBackgroundProcessExecutor.execute()
            Log.log("Restart worker finished")
            return Result.success()
        } catch (e: Exception) {
            Log.logError(e, "Restart in periodic worker")
            // Failure, unlike retry, stops WorkManager from retrying this run.
            return Result.failure()
        }
    }
}
