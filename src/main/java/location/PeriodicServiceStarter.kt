/*
 * Runs background work either by launching the service with tracking set to false or by scheduling
 * periodic work. start skips the launch after a boot on API 35 and above, and falls back to
 * scheduling when the launch throws, so it returns true on every path. startService only
 * reschedules. stop ends the service, cancels the unique work named norsarix_periodic_work and
 * cancels the notification.
 */
package location

import android.content.Context
import android.content.Intent
import android.os.Build
import app.core2.IntentProvider
import app.ui2.EventTriggerQueue
import app.ui2.WakeType
import com.norsarix.app.service.NorsarixService2
import io.sentry.hints.i_2
import iu.AppLogger
import l8.WorkContinuationSpec
import tracking.notification.NotificationPresenter

class PeriodicServiceStarter(
    val intentProvider: IntentProvider,
    context: Context,
    val trackerNotificationManager: NotificationPresenter,
    val appWakeTriggerTracker: EventTriggerQueue,
) : ServiceStarter(context), StartableService {

    val workManager: WorkContinuationSpec = WorkContinuationSpec.getInstance(context)

    override fun startService(): Boolean {
        AppLogger.logger.log("Restarting periodic background execution")
        // Don't actually start the service - just ensure scheduling
        schedulePeriodicWork()
        return true
    }

    override fun createIntent(): Intent {
        return Intent(intentProvider.context, NorsarixService2::class.java).apply {
            action = "service-start"
            putExtra("tracking", false)
        }
    }

    /**
     * Every scheduling path goes through here, so the named unique work is cancelled before each
     * i_2.D call.
     */
    fun schedulePeriodicWork() {
        workManager.cancelUniqueWork("norsarix_periodic_work")
        i_2.D(context, 4)
    }

    override fun start(): Boolean {
        AppLogger.logger.log("Starting periodic background execution")

        // Reads only the first trigger, holding the lock of the triggers collection while doing
        // so.
        val trigger = synchronized(appWakeTriggerTracker.triggers) {
            appWakeTriggerTracker.triggers.firstOrNull()
        }

        // After boot on Android 15+ the foreground service is skipped; only periodic work is scheduled
        if (trigger?.type == WakeType.BOOT_COMPLETED &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
        ) {
            AppLogger.logger.log("Skipping FGS start after boot on Android 15+")
            schedulePeriodicWork()
            return true
        }

        return try {
            launchService()
            true
        } catch (e: Exception) {
            AppLogger.logger.log("Failed to start service: ${e.message}")
            // A failed launch is still reported as true, because periodic work is scheduled in its
            // place.
            schedulePeriodicWork()
            true
        }
    }

    override fun stop() {
        AppLogger.logger.log("Stopping periodic background execution")
        stopService()
        workManager.cancelUniqueWork("norsarix_periodic_work")
        trackerNotificationManager.cancelNotification()
    }
}
