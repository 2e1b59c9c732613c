/*
 * Plugs the splash feature into navigation: it names SplashNavArgument as the start destination
 * and registers that destination's composable content in the graph.
 */
package app.splash

import app.compose.ComposableLambda
import app.dispatch5.ReportRouteBuilder
import app.imageutil.NavHostInstaller
import app.navgraph.NavGraphScope
import app.navigation.FeatureModule
import app.navigation.FeatureNavArgument
import app.navigation.NavController
import app.navigation.NavHandler
import app.support.Modifier
import app.ui.ComposableLambdaWrapper
import com.norsarix.feature.splash.api.SplashNavArgument

internal class SplashNavigator : FeatureModule {
    /**
     * The argument is ignored; the result is always SplashNavArgument.
     */
    fun getStartDestination(api: Any?): FeatureNavArgument {
        return SplashNavArgument
    }

    // Registers the splash destination with its composable content.
    override fun NavGraphScope.registerGraph(modifier: Modifier, navHandler: NavHandler, navController: NavController, extra: Boolean) {
        // The handler must be a ReportRouteBuilder; any other NavHandler makes this cast throw
        // ClassCastException.
        val splashHandler = navHandler as ReportRouteBuilder
        NavHostInstaller.install(
            this,
            SplashNavArgument::class,
            emptyMap(),
            emptyList(),
            ComposableLambda(-139682958, ComposableLambdaWrapper(splashHandler, 4), true)
        )
    }
}
