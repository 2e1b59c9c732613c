/*
 * Adds the image viewer screen to a navigation graph. Inside a NavGraphScope it declares one
 * destination keyed by the ImageViewerArgument class, with fixed enter and exit transition specs.
 * Its content is ImageViewerContent, built from the caller's modifier and nav handler.
 */
package app.navigation.imageviewer

import androidx.compose.ui.Modifier
import com.obleza.feature.imageviewer.api.ImageViewerArgument
import destinations.destination
import handlers.AppNavHandler
import navgraph.NavGraphScope
import routes.NavController
import routes.RouteRegistrar
import transitions.EnterTransitionSpec
import transitions.ExitTransitionSpec
import viewer.ImageViewerContent

class ImageViewerRouteRegistrar : RouteRegistrar<AppNavHandler> {
    override fun NavGraphScope.registerRoutes(
        modifier: Modifier,
        navHandler: AppNavHandler,
        navController: NavController,
        logout: Boolean,
    ) {
        destination(ImageViewerArgument::class, EnterTransitionSpec, ExitTransitionSpec) {
            ImageViewerContent(modifier, navHandler)
        }
    }
}
