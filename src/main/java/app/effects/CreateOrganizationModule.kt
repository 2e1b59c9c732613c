/*
 * Registers the create-organization destination in a navigation graph: installGraphs casts the
 * given handler, builds a kind-0 ScreenContent around it and the modifier, wraps that in a
 * TrackedLambda, and adds it as the destination keyed by the CreateOrganizationRoot class.
 */
package app.effects

import app.nav.FeatureModule
import app.nav.NavHandler
import app.nav.RootNavigator
import app.nav.Route
import app.navgraph.NavGraphScope
import app.imageutil.NavHostInstaller
import app.runtime.lambda.TrackedLambda
import app.support.Modifier2
import app.transition.ContentAlignment
import app.transition.Defaults
import com.obleza.zenvilio.create.api.CreateOrganizationRoot

class CreateOrganizationModule : FeatureModule {
    fun root(args: Any?): Route = CreateOrganizationRoot

    override fun NavGraphScope.installGraphs(
        modifier: Modifier2,
        navHandler: NavHandler,
        navController: RootNavigator,
        debugTools: Boolean,
    ) {
        // This cast throws ClassCastException unless the graph is given a
        // CreateOrganizationNavHandler, the same type that ScreenContent's kind 0 casts to.
        val createNavHandler = navHandler as CreateOrganizationNavHandler
        val content = ScreenContent(modifier, createNavHandler, 0)
        val lambda = TrackedLambda(-181916897, content, true)
        NavHostInstaller.addDestination(
            this,
            CreateOrganizationRoot::class,
            ContentAlignment.INSTANCE,
            Defaults.INSTANCE,
            lambda,
        )
    }
}
