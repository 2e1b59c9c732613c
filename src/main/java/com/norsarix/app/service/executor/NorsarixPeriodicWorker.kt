/*
 * WorkManager coroutine worker that posts the tracker notification once from the current tracker
 * state and then stays alive for a set number of minutes. It reads one timer value, maps break or
 * work states to a tracking state (empty gives null), posts it with an open-app content intent and
 * waits. On success or on an exception it calls i_2.D only when that tracking state reports
 * isForeground.
 */
package com.norsarix.app.service.executor

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.bumptech.glide.c_2
import intents.PendingIntents
import io.sentry.hints.i_2
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import logging.AppLogger
import navigation.Site2
import tracking.notification.CombinedNotificationState
import tracking.notification.NotificationPresenter
import tracking.notification.TrackingState
import app.tracker.state.BreakTrackerState
import app.tracker.state.EmptyTrackerState
import app.tracker.state.WorkTracker
import app.tracker.state.WorkTrackerState

class NorsarixPeriodicWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    @Inject
    lateinit var trackerNotificationManager: NotificationPresenter

    @Inject
    lateinit var intentProvider: Site2

    @Inject
    lateinit var tracker: WorkTracker

    /**
     * Read from input data with a default of 1, so with no input the worker waits 1 minute, which
     * is 60000 ms.
     */
    private val serviceDurationMinutes: Long = inputData.getLong("service_duration_minutes", 1)

    override suspend fun doWork(): Result {
        AppLogger.log("Periodic worker executing")
        // first() takes only the current timer value; the notification is not updated again during
        // the wait.
        val trackingState: TrackingState? =
            tracker.timerFlow.first().let { workerBreakState ->
                when (workerBreakState) {
                    is BreakTrackerState -> c_2.r(workerBreakState, null)
                    is WorkTrackerState -> c_2.s(workerBreakState, null)
                    is EmptyTrackerState -> null
                }
            }
        // Any exception from the update or the wait, cancellation included, reaches the catch,
        // which repeats the i_2 step and returns failure.
        try {
            trackerNotificationManager.updateNotification(
                CombinedNotificationState(
                    null,
                    trackingState,
                    PendingIntents.openApp(appContext, intentProvider),
                    null,
                    null,
                ),
            )
            val millis = TimeUnit.MINUTES.toMillis(serviceDurationMinutes)
            delay(millis)
            AppLogger.log("Periodic worker finished")
            if (trackingState != null && trackingState.isForeground()) {
                i_2.D(appContext, 2)
            }
            return Result.success()
        } catch (e: Exception) {
            AppLogger.error(e, "Error in periodic worker")
            if (trackingState != null && trackingState.isForeground()) {
                i_2.D(appContext, 2)
            }
            return Result.failure()
        }
    }
}
