/*
 * Registers the More root destination. buildGraph installs MoreRoot through
 * NavHostInstaller.install with no custom nav types or deep links, rendering MoreNavGraphContent
 * with the caller's modifier and a ProfileHolder router.
 */
package feature.more

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import app.imageutil.NavHostInstaller
import app.nav.FeatureModule
import app.nav.NavController
import app.nav.NavHandler
import app.navigation2.ProfileHolder
import com.obleza.feature.more.main.api.MoreRoot

public class MoreNavGraph: FeatureModule {

  override fun NavGraphBuilder.buildGraph(
    modifier: Modifier,
    navHandler: NavHandler,
    navController: NavController,
    debugMarkers: Boolean,
  ) {

    // Any handler other than a ProfileHolder makes this cast throw ClassCastException.
    val navRouter = navHandler as ProfileHolder

    NavHostInstaller.install(
      scope = this,
      route = MoreRoot::class,
      navTypeMap = emptyMap(),
      deepLinks = emptyList(),
    ) {

      MoreNavGraphContent(
        handler = modifier,
        rootRouter = navRouter,
      )
    }
  }

}
