/*
 * A background worker that refreshes the shift schedule only when the shift monitor's monitoring
 * flag is set. It reports success whether or not a refresh happened.
 */
package com.obleza.android.service.location.shifts

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import logging.AppLogger
import app.shifts.ShiftMonitor
import shifts.ShiftsManager

class ShiftAlarmWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val shiftsManager: ShiftsManager
) : CoroutineWorker(context, params) {

    companion object {
        /**
         * True only while doWork runs. Because it is cleared in finally, it returns to false even
         * if the refresh throws.
         */
        @Volatile
        var running = false
    }

    override suspend fun doWork(): Result {
        running = true
        try {
            AppLogger.logger.log("shift alarm fired")
            // The injected manager is read through its ShiftMonitor type to get the monitoring
            // flag.
            val isConfigured = (shiftsManager as ShiftMonitor).monitoring.get()
            AppLogger.logger.log("onShiftAlarm called, isConfigured=$isConfigured")
            if (isConfigured) {
                shiftsManager.refreshSchedule()
            }
        } finally {
            running = false
        }
        return Result.success()
    }

}
