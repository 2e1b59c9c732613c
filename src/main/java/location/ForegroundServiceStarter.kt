/*
 * Starts the service with an intent whose tracking extra is true. start logs, calls launchService
 * and turns any Exception into a false result, and startService forwards to start.
 */
package location

import android.content.Context
import android.content.Intent
import app.core2.IntentProvider
import com.norsarix.app.service.NorsarixService2
import iu.AppLogger

class ForegroundServiceStarter(
    context: Context,
    val intentProvider: IntentProvider
) :
    ServiceStarter(context), StartableService {

    override fun startService(): Boolean {
        return start()
    }

    override fun createIntent(): Intent {
        // Builds the intent from the context held by intentProvider, not from the one passed to
        // the superclass.
        return Intent(intentProvider.context, NorsarixService2::class.java).apply {
            action = "service-start"
            putExtra("tracking", true)
        }
    }

    override fun start(): Boolean {
        AppLogger.logger.log("Starting location-based foreground service")
        return try {
            launchService()
            true
        } catch (e: Exception) {
            AppLogger.logger.log("Failed to start service: ${e.message}")
            false
        }
    }
}
