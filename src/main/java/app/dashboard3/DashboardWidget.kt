/*
 * Provides a base for Glance home-screen widgets tied to one DashboardType. Subclasses supply the
 * live and preview composables and the header's click action, and provideGlance and providePreview
 * only render those. Shared composables draw the header, a loading strip, a logged-out prompt,
 * stat rows and a subtitle. When a widget is deleted, its dataSource is removed from the widget
 * manager reached through WidgetEntryPoint. The companion turns a last-updated timestamp into
 * display text.
 */
package app.dashboard3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.Text
import app.callbacks.AppLogger
import app.context2.ComponentProvider
import app.core2.ContextHolder
import app.dashboard2.DashboardType
import app.dashboard2.WidgetEntryPoint
import app.style.sized
import com.obleza.Norsarix.R
import java.util.Calendar
import java.util.Date

/**
 * dataSource is the only per-instance state here, and onDelete passes it to removeWidget.
 */
internal abstract class DashboardWidget(protected val dataSource: DashboardType) : GlanceAppWidget() {

    @Composable
    abstract fun Content()

    @Composable
    abstract fun Preview()

    /**
     * Header calls this during composition only when it is not drawing a preview.
     */
    abstract fun headerClickAction(): Action

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            Content()
        }
    }

    override suspend fun providePreview(context: Context, widgetCategory: Int) {
        provideContent {
            Preview()
        }
    }

    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        AppLogger.log("Widget onDelete for id: $glanceId")
        // The base Glance cleanup runs before the widget manager removal.
        super.onDelete(context, glanceId)
        val widgetManager = ComponentProvider.get(
            WidgetEntryPoint::class.java,
            ContextHolder.get(context.applicationContext.applicationContext)
        ).widgetManager()
        // The removal is keyed by dataSource, not by the glanceId being deleted.
        widgetManager.removeWidget(dataSource)
    }

    @Composable
    protected fun Header(title: String, isPreview: Boolean, isLoading: Boolean) {
        // Previews get no click action
        val modifier = if (isPreview) {
            GlanceModifier.fillMaxWidth().sized(50)
        } else {
            GlanceModifier.fillMaxWidth().sized(50).clickable(headerClickAction())
        }
        Box(modifier = modifier) {
            Text(text = title)
            if (isLoading) {
                // The indicator shares the Box with the title and has no alignment of its own, so
                // both use the Box default placement.
                CircularProgressIndicator()
            }
        }
    }

    @Composable
    fun LoadingStrip(modifier: GlanceModifier, context: Context) {
        Row(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator()
        }
    }

    @Composable
    protected fun LoggedOutContent(message: String, context: Context) {
        val modifier = GlanceModifier.wrapContentHeight()
            .background(GlanceTheme.colors.background)
            .padding(horizontal = 20.dp, vertical = 16.dp)
        // The launch intent is rebuilt on every composition of this content.
        val intent = ComponentProvider.get(
            WidgetEntryPoint::class.java,
            ContextHolder.get(context.applicationContext.applicationContext)
        ).launchIntentProvider().create()
        // The clickable modifier is added to the whole column, so a tap anywhere on the message
        // starts the activity.
        Column(modifier = modifier.clickable(actionStartActivity(intent))) {
            Text(text = message)
        }
    }

    @Composable
    fun StatRow(modifier: GlanceModifier, label: String?, value: String) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null label the row shows only the value.
            if (label != null) {
                Text(text = label)
            }
            Text(text = value)
        }
    }

    @Composable
    fun Subtitle(modifier: GlanceModifier, updated: String) {
        Column(modifier = modifier) {
            Text(text = updated)
        }
    }

    companion object {

        @Composable
        fun getLastUpdatedText(context: Context, lastUpdated: Long?): String {
            // A null timestamp means no update has been recorded, and the "never" string is
            // returned without any formatting.
            return if (lastUpdated == null) {
                context.getString(R.string.common_last_updated_never)
            } else {
                // The calendar is first read for the current day and year, then reused for
                // lastUpdated.
                val calendar = Calendar.getInstance()
                val today = calendar.get(Calendar.DAY_OF_YEAR)
                val thisYear = calendar.get(Calendar.YEAR)
                calendar.time = Date(lastUpdated)
                // Updates from the current day only show the time
                val formatted = if (calendar.get(Calendar.DAY_OF_YEAR) == today &&
                    calendar.get(Calendar.YEAR) == thisYear
                ) {
                    ComponentProvider.get(
                        WidgetEntryPoint::class.java,
                        ContextHolder.get(context.applicationContext.applicationContext)
                    ).dateFormats().timeFormat.format(Date(lastUpdated))
                } else {
                    ComponentProvider.get(
                        WidgetEntryPoint::class.java,
                        ContextHolder.get(context.applicationContext.applicationContext)
                    ).dateFormats().dateFormat.format(Date(lastUpdated))
                }
                // The time-only or date-only text becomes the format argument of the common
                // last-updated string.
                context.getString(R.string.common_last_updated, formatted)
            }
        }
    }
}
