/*
 * Queries and refreshes Glance home screen widgets through GlanceAppWidgetManager, and callers get
 * results or logs rather than exceptions.
 */
package app.dashboard2

import android.content.Context
import android.os.Build
import androidx.collection.mutableIntSetOf
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlin.reflect.KClass
import logging.AppLogger

object WidgetHelper {
    suspend fun hasWidgets(widgetClass: Class<out GlanceAppWidget>, context: Context): Boolean {
        // This returns true when at least one placed widget of that class exists.
        val glanceIds = GlanceAppWidgetManager(context).getGlanceIds(widgetClass)
        return glanceIds.isNotEmpty()
    }

    suspend fun updatePreview(context: Context, receiverClass: KClass<out GlanceAppWidgetReceiver>) {
        // setWidgetPreviews needs API 35 or newer, so on older devices the call is skipped.
        if (Build.VERSION.SDK_INT < 35) {
            return
        }
        // Failures are only logged, so a preview error does not reach the app-event collector that
        // called this.
        try {
            // 1 is the home screen widget category
            val result = GlanceAppWidgetManager(context).setWidgetPreviews(receiverClass, mutableIntSetOf(1))
            AppLogger.log("Widget preview update result: $result")
        } catch (e: Exception) {
            AppLogger.log("Failed to update widget preview: ${e.message}")
        }
    }
}
