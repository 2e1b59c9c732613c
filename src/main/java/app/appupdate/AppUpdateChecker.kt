package app.appupdate

import android.content.Context
import app.coroutines.util.ComposeUtils
import app.logging.AppLogger
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlin.coroutines.cancellation.CancellationException

class AppUpdateChecker(
    private val context: Context,
) {
    suspend fun checkForUpdate(): AppUpdateState {
        val appUpdateManager = AppUpdateManagerFactory.create(context)

        // Any exception other than cancellation while fetching update info is kept in the returned state instead of
        // thrown. A new manager is created on every call.
        return try {
            val appUpdateInfo = ComposeUtils.await(appUpdateManager.appUpdateInfo)
            AppLogger.debug("Update availability: ${appUpdateInfo.updateAvailability()}")
            AppUpdateState(appUpdateInfo, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppUpdateState(null, e)
        }
    }
}
