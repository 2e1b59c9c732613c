/*
 * Adds the TnA report details destination to a navigation graph: the route is keyed by the
 * TnAReportDetailsArgument class, uses the details enter and exit transitions, and renders
 * TnAReportDetailsScreen with the given modifier and nav handler.
 */
package app.defaults

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import com.obleza.android.report.ta.details.api.TnAReportDetailsArgument
import navigation.AppNavController
import navigation.RouteScreen
import navigation.graph.screen
import navigation.transitions.DetailsEnterTransition
import navigation.transitions.DetailsExitTransition
import reports.TnaReportNavHandler
import reports.details.TnAReportDetailsScreen

class TnaDetailsNavigation : RouteScreen<TnaReportNavHandler> {
    override fun NavGraphBuilder.render(
        modifier: Modifier,
        navHandler: TnaReportNavHandler,
        navController: AppNavController,
        isTopLevel: Boolean
    ) {
        screen(TnAReportDetailsArgument::class, DetailsEnterTransition, DetailsExitTransition) {
            TnAReportDetailsScreen(modifier, navHandler)
        }
    }
}
