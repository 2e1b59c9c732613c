/*
 * Defines the state holder for the user dashboard widget: it extends WidgetBase with the analytics
 * manager and reports its type as USER_DASHBOARD.
 */
package app.dashboard.me

import android.content.Context
import app.analytics2.AnalyticsManager
import app.callbacks.ClientReportTracker
import app.core.AppCoroutineScope
import app.dashboard2.DashboardType
import app.lambdas.WidgetBase
import app.storage.SettingsStore
import java.util.concurrent.TimeUnit

class MyDashboardViewModel(
    val storeApi: SettingsStore,
    val appCoroutineScope: AppCoroutineScope,
    val context: Context,
    val preferences: ClientReportTracker,
    analyticsManager: AnalyticsManager
) : WidgetBase(analyticsManager) {
  override val widgetType: DashboardType =
      DashboardType.USER_DASHBOARD

  companion object {
    @JvmField
    val WEEK_MILLIS = TimeUnit.DAYS.toMillis(7L)
    const val INITIAL_STATE = 0
  }
}
