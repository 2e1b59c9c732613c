/*
 * Turns widget and app lifecycle calls into events on two shared flows and sends each event to the
 * per-type configs. The on* methods emit a WidgetEvent and record analytics, and emitAppEvent
 * feeds StartupPhase values. Two coroutines started in init collect the flows, loop over
 * WidgetConfigResolver's configs and call the companion handlers, which schedule, cancel or run
 * widget work. Widget events act only on the config whose type matches, while app events reach
 * every config's worker.
 */
package app.dashboard2

import android.content.Context
import app.analytics3.EventProperty
import app.analytics3.WidgetResult
import app.core.AppCoroutineScope
import app.dashboard3.SyncRunner
import app.dashboard3.WidgetWorker
import app.lambdas.WidgetBase
import appcontext.ContextHolder
import entrypoint.EntryPointLocator
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import l8.a0_2
import logging.AppLogger
import widget.WidgetWorkScheduler

class WidgetManager(
    appCoroutineScope: AppCoroutineScope,
    private val widgetConfigResolver: WidgetConfigResolver,
    private val context: Context
) {
    /**
     * With no replay, emit suspends only once 100 values are buffered for a collector that has not
     * yet taken them.
     */
    val appEvents = MutableSharedFlow<StartupPhase>(extraBufferCapacity = 100)
    val widgetEvents = MutableSharedFlow<WidgetEvent>(extraBufferCapacity = 100)

    init {
        val scope = appCoroutineScope.scope
        scope.launch {
            // Each collector handles one event at a time, so a slow suspend handler delays the
            // events after it.
            widgetEvents.collect { event ->
                for ((_, config) in widgetConfigResolver.getConfigs()) {
                    handleWidgetEvent(this@WidgetManager, event, config.lifecycleEvents)
                }
            }
        }
        scope.launch {
            // No type filter is applied here, so every config's worker receives each startup
            // phase.
            appEvents.collect { event ->
                for ((_, config) in widgetConfigResolver.getConfigs()) {
                    handleAppEvent(this@WidgetManager, event, config.appCallbacks)
                }
            }
        }
    }

    companion object {
        suspend fun handleAppEvent(manager: WidgetManager, event: StartupPhase, worker: WidgetWorker) {
            val context = manager.context
            when (event) {
                StartupPhase.ApplicationForeground -> {
                    worker.onApplicationForeground(context)
                }

                StartupPhase.ApplicationBackground -> {
                    worker.onApplicationBackground(context)
                }

                StartupPhase.AccessibilityReady -> {
                    worker.onAccessibilityReady(context)
                }

                StartupPhase.LocationReady -> {
                    // This publishes home screen previews for this worker's receiver class.
                    WidgetHelper.updatePreview(context, worker.receiverClass)
                }

                // Both phases end in the same worker refresh.
                StartupPhase.NotificationsReady,
                StartupPhase.ProjectPreviewReady -> {
                    worker.refresh(context)
                }
            }
        }

        suspend fun handleWidgetEvent(manager: WidgetManager, event: WidgetEvent, widgetBase: WidgetBase) {
            // This is the config's own type, so only the config that owns the event's widget type
            // acts on the event.
            val type = widgetBase.state
            // Every config sees every widget event, so this return leaves only the owning config
            // to act. For example, a TEAM event reaches the MY config and stops here.
            if (event.widgetType != type) return
            val context = manager.context
            when (event.eventType) {
                WidgetEventType.WIDGET_ADDED -> {
                    // When a widget is added, a periodic update is scheduled for its type.
                    WidgetWorkScheduler.enqueuePeriodicUpdate(type, context)
                }

                WidgetEventType.WIDGET_REMOVED -> {
                    // Removal cancels the update for both values of the flag and then the
                    // watchdog, so no work stays scheduled for the type.
                    WidgetWorkScheduler.cancelWidgetUpdate(context, type, true)
                    WidgetWorkScheduler.cancelWidgetUpdate(context, type, false)
                    cancelWatchdog(context, type)
                }

                WidgetEventType.WIDGET_UPDATE_FORCE -> {
                    // The watchdog is cancelled before the expedited update is enqueued, and the
                    // flag is true for a forced update and false for a silent one.
                    cancelWatchdog(context, type)
                    WidgetWorkScheduler.enqueueExpeditedUpdate(context, type, true)
                }

                WidgetEventType.WIDGET_UPDATE_SILENT -> {
                    cancelWatchdog(context, type)
                    WidgetWorkScheduler.enqueueExpeditedUpdate(context, type, false)
                }

                WidgetEventType.WIDGET_REFRESH -> {
                    // only the config that owns the event's widget type runs the update
                    val eventWidget = event.widgetType
                    if (eventWidget == type) {
                        // A refresh cancels the pending update and runs the batch request at once
                        // with a freshly built widget.
                        WidgetWorkScheduler.cancelWidgetUpdate(context, eventWidget, true)
                        val applicationContext = context.applicationContext!!
                        val widget = EntryPointLocator.get(
                            WidgetEntryPoint::class.java,
                            ContextHolder.getApplication(applicationContext.applicationContext)
                        ).widgetFactory().create(eventWidget)
                        val currentTimeMillis = System.currentTimeMillis()
                        SyncRunner.runBatchRequest(widget, false, currentTimeMillis, context = context)
                    }
                }
            }
        }

        private fun cancelWatchdog(context: Context, type: DashboardType) {
            // Locale.ROOT keeps the lowercasing the same in every device locale. For example, a
            // key of "Team" gives "worker-wd-team".
            val workName = "worker-wd-${type.key.lowercase(Locale.ROOT)}"
            AppLogger.log("cancelling watchdog $workName")
            val workManager = a0_2.f(context)
            workManager.b(workName)
        }
    }

    /**
     * Each public on* method emits first and then logs analytics.
     */
    suspend fun onWidgetAdded(appWidgetType: DashboardType) {
        emitWidgetEvent(WidgetEvent(WidgetEventType.WIDGET_ADDED, appWidgetType))
        trackAppWidget(appWidgetType, WidgetResult.PINNED)
    }

    suspend fun onWidgetUpdated(appWidgetType: DashboardType, userRefresh: Boolean) {
        // Only user-driven refreshes are tracked in analytics, while silent updates just emit the
        // event.
        emitWidgetEvent(WidgetEvent(eventType = if (userRefresh) WidgetEventType.WIDGET_UPDATE_FORCE else WidgetEventType.WIDGET_UPDATE_SILENT, widgetType = appWidgetType))
        if (userRefresh) {
            trackAppWidget(appWidgetType, WidgetResult.USER_REFRESH)
        }
    }

    suspend fun onWidgetRemoved(appWidgetType: DashboardType) {
        emitWidgetEvent(WidgetEvent(WidgetEventType.WIDGET_REMOVED, appWidgetType))
        trackAppWidget(appWidgetType, WidgetResult.REMOVED)
    }

    suspend fun emitWidgetEvent(widgetEvent: WidgetEvent) {
        AppLogger.log("on widget event: $widgetEvent")
        widgetEvents.emit(widgetEvent)
    }

    suspend fun emitAppEvent(event: StartupPhase) {
        AppLogger.log("on app event: $event")
        appEvents.emit(event)
    }

    private fun trackAppWidget(type: DashboardType, result: WidgetResult) {
        // This throws if the context has no application context.
        val applicationContext = context.applicationContext!!
        val analyticsManager = EntryPointLocator.get(
            WidgetEntryPoint::class.java,
            ContextHolder.getApplication(applicationContext.applicationContext)
        ).analyticsManager()
        val widgetType = type.analyticsType()
        val analytics = analyticsManager.analytics
        // This logs an "app_widget" event carrying the type's analytics value and the result
        // value.
        analytics.logEvent(
            "app_widget",
            listOf(EventProperty("type", widgetType.value), EventProperty("result", result.value))
        )
    }
}
