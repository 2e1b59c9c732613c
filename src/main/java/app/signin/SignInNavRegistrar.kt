/*
 * Registers the sign-in destination in a navigation graph. A ComposableRoute built from modifier
 * and navHandler is wrapped in a ComposableLambda and installed through NavHostInstaller.buildWith
 * under the SignInNavArgument class, with ContentAlignment and Defaults.
 */
package app.signin

import app.compose.lambdas.ComposableLambda
import app.dispatch5.BillingRouteBuilder
import app.feature.FeatureModule
import app.feature.NavController
import app.feature.NavHandler
import app.imageutil.NavHostInstaller
import app.motion.ContentAlignment
import app.motion.Defaults
import app.navigation3.NavGraphScope
import app.settings.ComposableRoute
import app.support.Modifier2
import com.norsarix.feature.signin.api.SignInNavArgument

class SignInNavRegistrar : FeatureModule {
    override fun registerSignIn(
        scope: NavGraphScope,
        modifier: Modifier2,
        navHandler: NavHandler,
        navController: NavController,
        flag: Boolean
    ) {
        // navHandler must be a BillingRouteBuilder, otherwise the cast throws ClassCastException.
        val route = ComposableRoute(
            5,
            modifier,
            navHandler as BillingRouteBuilder
        )
        val content = ComposableLambda(-762989210, route, true)
        NavHostInstaller.buildWith(
            scope,
            SignInNavArgument::class,
            ContentAlignment,
            Defaults,
            content
        )
    }
}
