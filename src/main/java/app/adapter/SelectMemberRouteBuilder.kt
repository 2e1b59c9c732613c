/*
 * Registers the member selection destination in a navigation graph. For a schedule route it
 * installs a screen keyed by SelectMemberNavArgument, with no arguments and an empty list, and
 * that screen renders ScreenContent with the caller's modifier and handler.
 */
package app.adapter

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import app.dispatch5.MediaRouteBuilder
import app.effects.ScreenContent
import app.navigation.install
import app.routes.NavController
import app.routes.NavHandler
import app.routes.ScheduleRouteProvider
import com.obleza.android.feature.selector.member.SelectMemberNavArgument

/**
 * Adds the member selection screen to the navigation graph.
 */

internal class SelectMemberRouteBuilder : ScheduleRouteProvider {

    override fun NavGraphBuilder.addScheduleRoute(
        modifier: Modifier,
        navHandler: NavHandler,
        navController: NavController,
        hideAdvancedFilters: Boolean,
    ) {
        // The cast requires the handler to be a MediaRouteBuilder; any other NavHandler throws
        // ClassCastException here.
        val routeBuilder = navHandler as MediaRouteBuilder
        install(SelectMemberNavArgument::class, emptyMap(), emptyList()) {
            ScreenContent(modifier, routeBuilder)
        }
    }
}
