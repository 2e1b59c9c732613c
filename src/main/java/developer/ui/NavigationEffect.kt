/*
 * Maps each DeveloperEvent to a navigation call. NavigateBack acts on the outer host controller
 * reached through navHandler, while OpenSiteMap moves the nested navController to SiteMapRoot;
 * developerModule is not consulted.
 */
package developer.ui

import com.obleza.developer.sitemap.api.SiteMapRoot
import app.dispatch5.PrivacyRouteBuilder
import x6.NavHostController

@Suppress("UNUSED_PARAMETER")
internal suspend fun NavigationEffect(
    event: DeveloperEvent,
    navHandler: PrivacyRouteBuilder,
    navController: NavHostController,
    developerModule: DeveloperEntry
) {
    when (event) {
        NavigateBack -> {
            navHandler.host.navHostController.g()
        }
        OpenSiteMap -> {
            NavHostController.f(navController, SiteMapRoot)
        }
    }
}
