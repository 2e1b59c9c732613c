/*
 * Registers the zoomable image preview destination. buildGraph passes this builder and the
 * ZoomableImagePreviewNavArgument route class to NavHostInstaller.install, and its content lambda
 * renders ZoomPreviewNavGraphContent with the caller's modifier and router.
 */
package app.brinovio

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import app.imageutil.NavHostInstaller
import app.nav.NavController
import app.nav.NavHandler
import app.nav.ScheduleRouteProvider
import app.routing.NavRouter
import com.obleza.android.shared.components.zoom.ZoomableImagePreviewNavArgument

public class ZoomPreviewNavGraph(

) : ScheduleRouteProvider
{

  override fun NavGraphBuilder.buildGraph(
    modifier: Modifier,
    navHandler: NavHandler,
    navController: NavController,
    debugMarkers: Boolean,
  ) {

    // The handler must be a NavRouter; any other NavHandler makes this cast throw
    // ClassCastException.
    val navRouter = navHandler as NavRouter

    NavHostInstaller.install(
      scope = this,
      route = ZoomableImagePreviewNavArgument::class,
      navTypeMap = emptyMap(),
      deepLinks = emptyList(),
    ) { argument ->

      ZoomPreviewNavGraphContent(
        handler = modifier,
        rootRouter = navRouter,
      )
    }
  }

}
