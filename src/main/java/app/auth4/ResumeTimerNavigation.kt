/*
 * Registers the resume timer screen as a navigation destination, and maps any route to its root
 * key. The screen's content receives the caller's modifier and the navigation handler.
 */
package app.auth4

import app.dispatch5.AccountRouteBuilder
import app.navgraph.NavGraphScope
import app.navhost.destination
import app.navigation.FeatureModule
import app.navigation.NavController
import app.navigation.NavHandler
import app.navigation.NavKey
import app.support.Modifier2
import com.obleza.android.resume.timer.api.ResumeTimerRoot

class ResumeTimerNavigation : FeatureModule {

    /**
     * The route argument is ignored, so every input, null included, resolves to ResumeTimerRoot.
     */
    fun resolveRoot(route: Any?): NavKey = ResumeTimerRoot

    override fun NavGraphScope.registerDestination(
        modifier: Modifier2,
        navHandler: NavHandler,
        navController: NavController,
        isTablet: Boolean,
    ) {
        // Throws ClassCastException unless the handler is an AccountRouteBuilder; after this line
        // it is smart-cast for the content below.
        navHandler as AccountRouteBuilder

        destination(ResumeTimerRoot::class, emptyMap(), emptyList()) {
            ResumeTimerRouteContent(
                modifier = modifier,
                navHandler = navHandler,
            )
        }
    }
}
