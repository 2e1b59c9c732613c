/*
 * Registers the sign-up screen in a navigation graph, tying the SignUpNavArgument route type to
 * composable content built from the given modifier and handler.
 */
package app.state

import app.compose.runtime.ComposableLambda
import app.dispatch5.InvoiceRouteBuilder
import app.features.model.RouteContentLambda
import app.imageutil.NavHostInstaller
import app.navigation.FeatureModule
import app.navigation.NavController
import app.navigation.NavHandler
import app.navigation.graph.NavGraphScope
import app.navigation.transition.ContentAlignment
import app.navigation.transition.Defaults
import app.support.Modifier2
import com.obleza.feature.signup.account.create.api.SignUpNavArgument

/**
 * Navigation entry for the Sign-Up screen.
 */
class SignUpNavBuilder: FeatureModule {


    override fun NavGraphScope.addDestination(
        modifier: Modifier2,
        navHandler: NavHandler,
        navController: NavController,
        hasHandler: Boolean,
    ) {
        // The cast makes navHandler an InvoiceRouteBuilder for the rest of the body; any other
        // handler type throws ClassCastException here.
        navHandler as InvoiceRouteBuilder
        // The content lambda captures this call's modifier and navHandler, so the installed
        // destination works with the values passed in here.
        NavHostInstaller.install(
            installer = this,
            routeType = SignUpNavArgument::class,
            destination = Defaults,
            options = ContentAlignment,
            content = ComposableLambda(1888450498, RouteContentLambda(3, modifier, navHandler), true)
        )

    }
}
