/*
 * Registers the project stats list destination in a navigation graph. The generic nav handler is
 * narrowed to its project stats type and captured with the modifier in a variant-0
 * ComposableRoute. That route is wrapped in a composable block and registered for
 * ProjectStatsListNavArgument with the standard enter and exit transitions.
 */
package app.settings

import com.obleza.android.feature.selector.list.project.api.ProjectStatsListNavArgument
import lambdas.ComposableBlock
import navgraph.NavGraphScope
import navhandlers.ProjectStatsListNavHandler
import navigation.NavController
import navigation.NavHandler
import navigation.ScheduleRouteProvider
import routes.RouteRegistration
import transitions.EnterTransitions
import transitions.ExitTransitions
import app.promo.Modifier

class ProjectStatsListModule : ScheduleRouteProvider {

    /**
     * The nav controller and the openSiteDetails flag are accepted but not used here.
     */
    override fun NavGraphScope.createGraph(
        modifier: Modifier,
        navHandler: NavHandler,
        navController: NavController,
        openSiteDetails: Boolean
    ) {
        // A handler of any other type fails here with ClassCastException while the graph is being
        // built.
        val handler = navHandler as ProjectStatsListNavHandler
        val route = ComposableRoute(0, modifier, handler)
        val content = ComposableBlock(-16763157, route, true)
        RouteRegistration.composable(
            this,
            ProjectStatsListNavArgument::class,
            EnterTransitions.standard,
            ExitTransitions.standard,
            content
        )
    }
}
