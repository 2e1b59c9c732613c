/*
 * Registers the about screen when installed: it calls NavHostInstaller for the AboutRoot type with
 * the ContentAlignment and Defaults options, passing a block that renders ScreenContent with the
 * given modifier.
 */
package app.about.nav

import app.dispatch5.DebugRouteBuilder
import app.effects.ScreenContent
import app.imageutil.NavHostInstaller
import app.navigation.FeatureModule
import app.navigation.NavController
import app.navigation.NavHandler
import app.navigation.graph.NavGraphScope
import app.navigation.options.ContentAlignment
import app.navigation.options.Defaults
import app.support.Modifier2
import com.obleza.feature.more.about.api.AboutRoot

class AboutDestination : FeatureModule {
    override fun NavGraphScope.install(
        modifier: Modifier2,
        navHandler: NavHandler,
        navController: NavController,
        enabled: Boolean
    ) {
        // The cast requires the supplied handler to be a DebugRouteBuilder; any other NavHandler
        // makes install throw ClassCastException.
        val debugHandler = navHandler as DebugRouteBuilder
        NavHostInstaller<AboutRoot>(ContentAlignment, Defaults) {
            ScreenContent(modifier, debugHandler)
        }
    }
}
