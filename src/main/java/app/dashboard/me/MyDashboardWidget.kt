/*
 * Renders the personal-stats home-screen widget with Glance, reading all its values from the
 * widget's Preferences state. When the logged-in flag is true, drawContent turns the stored
 * durations, earnings, update time and flags into labels and hands them to dashboardContent.
 * Otherwise it shows only the title through loggedOutContent. drawPreview feeds fixed sample
 * strings through the same dashboardContent. The whole content column opens the dashboard when
 * tapped, and createClickAction supplies a separate refresh callback.
 */
package app.dashboard.me

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import com.obleza.Norsarix.R
import com.obleza.android.widget.dashboard.OpenDashboardActionCallback
import com.obleza.android.widget.dashboard.me.RefreshMyAction
import app.dashboard2.DashboardType
import app.dashboard3.DashboardWidget
import app.dashboard3.DashboardPreferenceKeys
import java.util.concurrent.TimeUnit

/**
 * User dashboard widget showing personal stats (today/week/earnings).
 */
class MyDashboardWidget : DashboardWidget(DashboardType.USER_DASHBOARD) {

  @Composable
  override fun drawContent() {
    val context = LocalContext.current
    // Any key below may be missing from this state, so each lookup is nullable and needs a
    // fallback.
    val prefs = currentState<Preferences>()

    logD { "isLoggedIn=${prefs[DashboardPreferenceKeys.isLoggedInKey] ?: false}" }

    if (prefs[DashboardPreferenceKeys.isLoggedInKey] == true) {
      // formatElapsedTime takes seconds; for example, 27,720 s becomes "7:42:00". A missing key
      // shows an em dash instead.
      val todayLabel = prefs[DashboardPreferenceKeys.todayKey]?.let { DateUtils.formatElapsedTime(it) } ?: "—"
      val weekLabel = prefs[DashboardPreferenceKeys.weekKey]?.let { DateUtils.formatElapsedTime(it) } ?: "—"
      val earnedLabel = prefs[DashboardPreferenceKeys.earnedKey] ?: "—"
      val baseUpdatedLabel = getLastUpdatedText(context, prefs[DashboardPreferenceKeys.lastUpdatedKey])
      val hasError = prefs[DashboardPreferenceKeys.hasSyncErrorKey] == true
      // A sync error adds a warning sign in front of the last-updated text rather than replacing
      // it.
      val updatedLabel = if (hasError) "⚠ $baseUpdatedLabel" else baseUpdatedLabel
      // A refresh running for more than 20 s is treated as stuck, so the loading strip is no longer shown.
      val refreshElapsed = System.currentTimeMillis() - (prefs[DashboardPreferenceKeys.startedRefreshKey] ?: 0L)
      // With no start time stored, the 0 default makes the elapsed time the whole epoch in
      // milliseconds, which is far above 20,000, so the strip stays hidden. A refresh started 5 s
      // ago gives 5,000 ms, which is not blocked.
      val isProgressBlocked = refreshElapsed > TimeUnit.SECONDS.toMillis(20)
      dashboardContent(
        context,
        isRefreshing = prefs[DashboardPreferenceKeys.loadingKey] ?: false,
        isProgressBlocked = isProgressBlocked,
        isLoggedIn = prefs[DashboardPreferenceKeys.isLoggedInKey] ?: false,
        updatedLabel, todayLabel, weekLabel, earnedLabel
      )
    } else {
      val title = context.getString(R.string.dashboard_widget_title_my)
      // The logged-out path draws the title and nothing else from the stored stats.
      loggedOutContent(title, context)
    }
  }

  @Composable
  override fun drawPreview() {
    // All three flags keep their false defaults here, so the preview shows the subtitle and not
    // the loading strip.
    dashboardContent(
      LocalContext.current,
      updatedText = "Last updated at 11:32AM",
      todayText = "7:42",
      weekText = "38:25",
      earnedText = "\$2,432.50"
    )
  }

  override fun createClickAction(): Action {
    // Runs RefreshMyAction with an empty parameter set.
    return actionRunCallback<RefreshMyAction>(actionParametersOf())
  }

  /**
   * Renders the full dashboard content area: the header, either the loading strip or the
   * last-updated subtitle, and the today / week / earned rows.
   * Tapping the widget opens the dashboard.
   */
  @Composable
  fun dashboardContent(
    context: Context,
    isRefreshing: Boolean = false,
    isProgressBlocked: Boolean = false,
    isLoggedIn: Boolean = false,
    updatedText: String,
    todayText: String,
    weekText: String,
    earnedText: String
  ) {
    Column(
      modifier = GlanceModifier.fillMaxHeight()
        .background(GlanceTheme.colors.widgetBackground)
        .padding(bottom = 16.dp)
        .clickable(
          actionRunCallback<OpenDashboardActionCallback>(
            actionParametersOf(OpenDashboardActionCallback.dashboardTypeKey to dashboardType.id)
          )
        )
    ) {
      // ── Header ───────────────────────────────────────────────────────────
      header(context.getString(R.string.dashboard_widget_title_my), isRefreshing, isLoggedIn)

      // ── Loading strip or subtitle with last-updated time ──────────────────
      if (isRefreshing && !isProgressBlocked) {
        val sidePadding = 20.dp
        // The same 20 dp serves as the strip's height and as its inset on each side.
        loadingStrip(GlanceModifier.fillMaxWidth().height(sidePadding).padding(horizontal = sidePadding), context)
      } else {
        val sidePadding = 20.dp
        subtitle(GlanceModifier.fillMaxWidth().height(sidePadding).padding(horizontal = sidePadding), updatedText)
      }

      // ── Stat rows ────────────────────────────────────────────────────────
      val hPad = GlanceModifier.fillMaxWidth().padding(top = 6.dp).padding(horizontal = 20.dp)
      // The three rows share one modifier, giving each a 6 dp top gap and a 20 dp inset on each
      // side.
      statRow(hPad, context.getString(R.string.dashboard_widget_caption_today), todayText)
      statRow(hPad, context.getString(R.string.dashboard_widget_caption_week), weekText)
      statRow(hPad, context.getString(R.string.dashboard_widget_caption_earned), earnedText)

      // ── Bottom spacer ────────────────────────────────────────────────────
      Spacer(modifier = GlanceModifier.height(10.dp))
    }
  }

}
