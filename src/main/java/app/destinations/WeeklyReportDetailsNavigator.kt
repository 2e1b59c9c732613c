/*
 * Adds the weekly report details screen to a navigation graph as a destination keyed by its
 * argument type, passing the shared modifier and dispatch handler through.
 */
package app.destinations

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.dispatch.NavHandler as DispatchNavHandler
import app.navigation.NavController
import app.navigation.ScheduleRouteProvider
import com.obleza.android.report.weekly.details.api.WeeklyReportDetailsNavArgument

class WeeklyReportDetailsNavigator : ScheduleRouteProvider<DispatchNavHandler> {
    override fun NavGraphBuilder.addNestedRoute(
        modifier: Modifier,
        navHandler: DispatchNavHandler,
        navController: NavController,
        navContentPadding: Boolean
    ) {
        // The route is derived from the argument class itself, so navigating with a
        // WeeklyReportDetailsNavArgument instance lands here.
        composable<WeeklyReportDetailsNavArgument> {
            WeeklyReportDetailsScreen(modifier, navHandler)
        }
    }
}
