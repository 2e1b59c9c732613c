/*
 * Both close and finish leave the get-started flow the same way. They navigate the host controller
 * to the initial org selector and then to the dashboard with default data. launchSingleTop reuses
 * a dashboard entry already on top instead of stacking a second one.
 */
package app.navigation

import app.dashboard.state.DashboardData
import app.dispatch5.NavigationManager
import invite.form.FormNavHandler
import app.logging.AppLogger
import com.obleza.android.orgselector.api.InitialOrgSelectorRoot
import com.obleza.feature.dashboard.general.api.DashboardNavArgument

/**
 * Navigation handler of the get-started screen.
 */
class GetStartedNavigator(
    val navigationManager: NavigationManager
) : FormNavHandler {
  override fun close() {
    AppLogger.debug("getStarted close")
    val host = navigationManager.host
    // The org selector is pushed first, so it sits beneath the dashboard in the back stack.
    host.navHostController.navigate(InitialOrgSelectorRoot)
    host.navHostController.navigate(DashboardNavArgument(DashboardData.default)) {
      launchSingleTop = true
    }
  }

  override fun finish() {
    AppLogger.debug("getStarted finish")
    val host = navigationManager.host
    host.navHostController.navigate(InitialOrgSelectorRoot)
    host.navHostController.navigate(DashboardNavArgument(DashboardData.default)) {
      launchSingleTop = true
    }
  }
}
