/*
 * Wraps the result of a Play update-info request and lets an activity start an immediate in-app
 * update from it. The result code of the update flow is mapped to an AppUpdateResult.
 */
package app.appupdate

import android.app.Activity
import app.coroutines.util.ComposeUtils
import app.logging.AppLogger
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType

class AppUpdateState(
    val appUpdateInfo: AppUpdateInfo?,
    error: Exception?
) {
    /**
     * Both flags are false when the info is null, as it is after a failed check.
     */
    val isFlexibleAllowed = appUpdateInfo?.isUpdateTypeAllowed(
        AppUpdateType.FLEXIBLE
    ) ?: false

    val isImmediateAllowed = appUpdateInfo?.isUpdateTypeAllowed(
        AppUpdateType.IMMEDIATE
    ) ?: false

    /**
     * Only whether an error exists is kept; the exception itself is not exposed.
     */
    val hasNoError: Boolean = error == null

    /**
     * Requires a non-null appUpdateInfo, as produced by a successful check. Always requests the
     * IMMEDIATE type, whatever isFlexibleAllowed says.
     */
    suspend fun startUpdateFlow(activity: Activity): AppUpdateResult {
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        return when (
            val result = ComposeUtils.await(
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo!!,
                    activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                )
            )
        ) {
            Activity.RESULT_OK -> {
                AppUpdateResult(success = true)
            }
            Activity.RESULT_CANCELED -> {
                AppLogger.debug("Update flow canceled!")
                AppUpdateResult(success = false)
            }
            // Only this code carries an error; cancellation and unknown codes report failure
            // without one.
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                AppLogger.debug("Update flow failed!")

                AppUpdateResult(success = false, error = RuntimeException("Update failed"))
            }
            else -> {
                AppLogger.warn("Unknown update result: $result")

                AppUpdateResult(success = false)
            }
        }
    }
}
