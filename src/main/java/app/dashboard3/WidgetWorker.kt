/*
 * Base class for the per-dashboard workers that start, stop and reschedule a widget's background
 * updates. Each instance holds at most one watcher coroutine in job. updateEnabled replaces it,
 * and cancelWatchdog cancels and clears it. Widgets are built by create from the Hilt factory for
 * repeat, and SyncRunner pushes the enabled flag into them. Start and restart steps run only when
 * widgets of widgetClass are placed, while cancelWatchdog cancels without that check.
 */
package app.dashboard3

import android.content.Context
import androidx.browser.trusted.h_2
import app.core.AppCoroutineScope
import app.dashboard2.DashboardType
import app.dashboard2.StateHolder
import app.dashboard2.WidgetEntryPoint
import app.dashboard2.WidgetHelper
import app.logger.AppLogger
import app.watchers.EnabledWatcher
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import l8.a0_2
import widget.WidgetWorkScheduler
import kotlin.reflect.KClass

abstract class WidgetWorker(
    val owner: AppCoroutineScope,
    val target: StateHolder,
    val repeat: DashboardType,
    val receiver: KClass<*>,
    val widgetClass: Class<*>
) {
    var job: Job? = null

    open suspend fun disableWorker(context: Context) {
        val hasWidgets = WidgetHelper.hasWidgets(widgetClass, context)
        if (hasWidgets) {
            WidgetWorkScheduler.enqueuePeriodicUpdate(repeat, context)
        }
    }

    open suspend fun updateEnabled(context: Context) {
        // The previous watcher is cancelled first, so that repeated calls do not leave two
        // watchers running.
        job?.cancel()
        job = owner.scope.launch(block = EnabledWatcher(13, this, context, null))
        SyncRunner.syncAll(create(context), true, context)
        val hasWidgets = WidgetHelper.hasWidgets(widgetClass, context)
        if (hasWidgets) {
            h_2.p(repeat, context)
            WidgetWorkScheduler.scheduleWidgetUpdate(context, repeat, true)
            WidgetWorkScheduler.enqueuePeriodicUpdate(repeat, context)
        }
    }

    open suspend fun cancelWatchdog(context: Context) {
        SyncRunner.syncAll(create(context), false, context)
        job?.cancel()
        job = null
        WidgetWorkScheduler.cancelWidgetUpdate(context, repeat, true)
        WidgetWorkScheduler.cancelWidgetUpdate(context, repeat, false)
        // Also cancel the corresponding watchdog
        val watchdogTag = "worker-wd-${repeat.id.lowercase()}"
        AppLogger.log("cancelling watchdog $watchdogTag")
        a0_2.f(context).b(watchdogTag)
    }

    open suspend fun restartWorker(context: Context) {
        val hasWidgets = WidgetHelper.hasWidgets(widgetClass, context)
        if (hasWidgets) {
            h_2.p(repeat, context)
            WidgetWorkScheduler.scheduleWidgetUpdate(context, repeat, true)
        }
    }

    fun create(context: Context): DashboardWidget {
        // fromApplication expects the application context. The !! throws if the context is null.
        val applicationContext = context.applicationContext!!
        return EntryPointAccessors.fromApplication(applicationContext, WidgetEntryPoint::class.java)
            .widgetFactory()
            .get(repeat)
    }
}
