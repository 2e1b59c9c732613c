/*
 * Schedules and cancels background refreshes of dashboard widgets through WorkManager, with one
 * worker class per dashboard type. Each type has two unique work names, one for a one-time
 * expedited job and one for a periodic job. Cancellation picks the name that matches the kind of
 * work. Both enqueue paths use KEEP, so work already queued under the same name stays and the new
 * request is dropped.
 */
package widget

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.dashboard2.DashboardType
import com.obleza.android.widget.dashboard.me.MyDashboardWorker
import com.obleza.android.widget.dashboard.team.TeamDashboardWorker
import java.util.concurrent.TimeUnit
import logging.AppLogger

internal object WidgetWorkScheduler {
    fun cancelWidgetUpdate(context: Context, type: DashboardType, isOneTime: Boolean) {
        // Builds the name with the same helpers the enqueue methods use, so the cancel targets
        // exactly the work they scheduled.
        val workName =
            if (isOneTime) uniqueWorkName(type) else periodicWorkName(type)
        AppLogger.log("Cancelling widget update worker, $workName")
        WorkManager.getInstance(context).cancelUniqueWork(workName)
    }

    fun enqueuePeriodicUpdate(dashboardType: DashboardType, context: Context) {
        AppLogger.log("Enqueueing periodic widget update, ${periodicWorkName(dashboardType)}")
        val workerClazz = when (dashboardType) {
            DashboardType.ME -> MyDashboardWorker::class.java
            DashboardType.TEAM -> TeamDashboardWorker::class.java
        }
        // Runs every 15 minutes, and only while a network connection is available.
        val workRequest = PeriodicWorkRequest.Builder(workerClazz, 15, TimeUnit.MINUTES)
            .run {
                val t = setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                t
            }
            .build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            periodicWorkName(dashboardType),
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }

    fun enqueueExpeditedUpdate(context: Context, dashboardType: DashboardType, force: Boolean) {
        AppLogger.log("Enqueueing widget update ${uniqueWorkName(dashboardType)}, expedited=true, force=$force")
        val workClazz = when (dashboardType) {
            DashboardType.ME -> MyDashboardWorker::class.java
            DashboardType.TEAM -> TeamDashboardWorker::class.java
        }
        val workRequest = OneTimeWorkRequest.Builder(workClazz)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(workDataOf("force-refresh" to force))
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            uniqueWorkName(dashboardType),
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }

    /**
     * For example, a key of "Team" yields widget-worker-team, and the periodic form adds
     * -periodic. Keys that differ only in case map to the same name.
     */
    fun uniqueWorkName(type: DashboardType): String =
        "widget-worker-${type.key.lowercase()}"

    fun periodicWorkName(dashboardType: DashboardType): String =
        "widget-worker-${dashboardType.key.lowercase()}-periodic"
}
