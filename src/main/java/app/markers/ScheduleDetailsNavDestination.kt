/*
 * Registers the schedule details screen in a navigation graph, keyed by ScheduleDetailsNavArgument
 * with the shared transition and style. The destination renders ScheduleDetailsRoute with the
 * given modifier.
 */
package app.markers

import app.dispatch5.AccountNavigator
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import com.obleza.android.schedules.details.api.ScheduleDetailsNavArgument
import destinations.DestinationStyle
import destinations.DestinationTransition
import app.imageutil.NavHostInstaller
import navigation.NavController
import navigation.NavHandler
import navigation.ScheduleRouteProvider

class ScheduleDetailsNavDestination : ScheduleRouteProvider {

    override fun NavGraphBuilder.registerRoute(
        modifier: Modifier,
        navHandler: NavHandler,
        navController: NavController,
        enabled: Boolean
    ) {
        // The cast throws ClassCastException unless the caller passes an AccountNavigator. This
        // shadowing val is the one the route receives.
        val navHandler = navHandler as AccountNavigator

        NavHostInstaller.install(
            this,
            ScheduleDetailsNavArgument::class,
            DestinationTransition,
            DestinationStyle
        ) { ScheduleDetailsRoute(modifier = modifier, navHandler = navHandler) }
    }
}
