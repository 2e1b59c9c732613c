/*
 * Registers the map screen in a navigation graph: inside the graph builder it installs a nav host
 * for the MapNavigationArgument route, centred and with the default transition, whose content
 * builds MapScreen from its view model and two popup manager factories.
 */
package map.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import anim.ContentAlignment
import anim.Defaults
import com.obleza.feature.map.api.MapNavigationArgument
import navhost.installNavHost
import navigation.AppNavController
import navigation.NavHandler
import navigation.ScheduleRouteProvider
import app.dispatch5.LocaleRouteBuilder

class MapNavigationDestination : ScheduleRouteProvider {
    override fun addMapScreen(
        navGraphScope: NavGraphBuilder,
        modifier: Modifier,
        navHandler: NavHandler,
        navController: AppNavController,
        isTopLevel: Boolean
    ) {
        with(navGraphScope) {
            // The cast throws ClassCastException unless the handler is a LocaleRouteBuilder; after
            // it, a smart cast lets the lambda read the factory properties.
            navHandler as LocaleRouteBuilder
            installNavHost(
                route = MapNavigationArgument::class,
                modifier = ContentAlignment.center,
                transition = Defaults.transition
            ) { mapViewModel ->
                MapScreen(
                    navHandler.repoPickerPopupManagerFactory,
                    navHandler.userPopupManagerFactory,
                    mapViewModel
                )
            }
        }
    }
}
