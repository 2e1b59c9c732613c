/*
 * Registers the dashboard destination. buildGraph maps the nullable DashboardData type to a
 * DashboardDataNavType that allows null, then passes that map and the DashboardNavArgument route
 * class to NavHostInstaller.install. Its content lambda renders DashboardNavGraphContent with the
 * caller's modifier and a ReportHolder router.
 */
package app.dashboard.state

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import app.imageutil.NavHostInstaller
import app.nav.NavController
import app.nav.NavHandler
import app.nav.ScheduleRouteProvider
import app.navigation2.ReportHolder
import com.obleza.feature.dashboard.general.api.DashboardNavArgument
import kotlin.reflect.typeOf

public class DashboardNavGraph : ScheduleRouteProvider {

  override fun NavGraphBuilder.buildGraph(
    modifier: Modifier,
    navHandler: NavHandler,
    navController: NavController,
    debugRouteAlignment: Boolean,
  ) {

    // Throws ClassCastException unless the handler is a ReportHolder.
    val navRouter = navHandler as ReportHolder

    val navTypeMap = mapOf(
      typeOf<DashboardData?>() to DashboardDataNavType(
        allowNullable = true,
      ),
    )

    NavHostInstaller.install(
      scope = this,
      route = DashboardNavArgument::class,
      navTypeMap = navTypeMap,
      deepLinks = emptyList(),
    ) { argument ->

      DashboardNavGraphContent(
        handler = modifier,
        rootRouter = navRouter,
      )
    }
  }

}
