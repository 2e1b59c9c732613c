/*
 * Registers the tracker root destination. buildGraph installs TrackerRoot through
 * NavHostInstaller.install, rendering TrackerNavGraphContent with the caller's modifier and a
 * HistoryHolder router.
 */
package feature.tracker

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import app.imageutil.NavHostInstaller
import app.nav.Argument
import app.nav.FeatureModule
import app.nav.NavController
import app.nav.NavHandler
import app.navigation2.HistoryHolder
import com.obleza.feature.tracker.api.TrackerRoot

public class TrackerNavGraph : FeatureModule {

  /**
   * Returns TrackerRoot for any argument, including null.
   */
  fun mainRoot(argument: Any?): Argument = TrackerRoot

  override fun NavGraphBuilder.buildGraph(
    modifier: Modifier,
    navHandler: NavHandler,
    navController: NavController,
    debugRouteAlignment: Boolean,
  ) {

    // Throws ClassCastException unless the handler is a HistoryHolder.
    val navRouter = navHandler as HistoryHolder

    NavHostInstaller.install(
      scope = this,
      route = TrackerRoot::class,
      navTypeMap = emptyMap(),
      deepLinks = emptyList(),
    ) {

      TrackerNavGraphContent(
        handler = modifier,
        rootRouter = navRouter,
      )
    }
  }

}
