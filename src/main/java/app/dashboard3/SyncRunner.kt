/*
 * Writes new state into Glance widget instances of a dashboard widget's class, then asks Glance to
 * redraw every instance. syncAll writes only the enabled flag, through a SuspendingCollector.
 * syncBatches writes a fuller set of options through MapOptionsWriter and can be limited to given
 * ids. In both, state is written for each id before updateAll runs, so the redraw sees the new
 * state.
 */
package app.dashboard3

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import app.ui2.SuspendingCollector

object SyncRunner {

    suspend fun syncAll(
        widget: DashboardWidget,
        enabled: Boolean,
        context: Context
    ) {
        val boxes = GlanceAppWidgetManager(context).getGlanceIds(widget.javaClass)
        boxes.forEach { ids ->
            updateAppWidgetState(context, ids, SuspendingCollector(enabled, null))
        }
        widget.updateAll(context)
    }

    suspend fun syncBatches(
        widget: DashboardWidget,
        enabled: Boolean,
        timestamp: Long,
        force: Boolean = false,
        context: Context,
        list: List<GlanceId> = emptyList(),
        exceptionHandler: Boolean? = null,
        onError: Long? = null,
        onItemFailed: Long? = null,
        onComplete: String? = null,
        onResetAction: String? = null,
        onInitialize: Long? = null
    ) {
        var boxes = list
        // An empty list stands for every placed instance of the widget's class, so passing no ids
        // updates all of them rather than none.
        if (boxes.isEmpty()) {
            boxes = GlanceAppWidgetManager(context).getGlanceIds(widget.javaClass)
        }
        boxes.forEach { ids ->
            updateAppWidgetState(
                context,
                ids,
                MapOptionsWriter(
                    onError,
                    onItemFailed,
                    onComplete,
                    onResetAction,
                    onInitialize,
                    exceptionHandler,
                    enabled,
                    timestamp,
                    force,
                    null
                )
            )
        }
        widget.updateAll(context)
    }
}
