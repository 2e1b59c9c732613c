/*
 * Adds the organization selector feature to the host graph. addNavigationGraph registers one
 * composable at InitialOrgSelectorRoot. Its content is a ModuleNavigationGraph, and
 * InitialOrgSelectorGraph fills that nested graph using this navigator's create and join modules.
 */
package app.zenvilio

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.dispatch5.NavigationManager
import app.effects.CreateOrganizationModule
import app.module.FeatureModule
import app.module.NavController
import app.module.NavHandler
import app.navigation.screens.JoinOrgNavGraph
import app.session.OrganizationManager
import com.obleza.android.orgselector.api.InitialOrgSelectorRoot

class ModuleNavigator(
  val createOrganizationUiModule: CreateOrganizationModule,
  val joinOrganizationUiModule: JoinOrgNavGraph,
  private val sessionService: OrganizationManager
) : FeatureModule {

  override fun NavGraphBuilder.addNavigationGraph(
    modifier: Modifier,
    navHandler: NavHandler,
    navController: NavController,
    needsLabel: Boolean,
  ) {
    // This cast throws ClassCastException unless navHandler is a NavigationManager. After the
    // cast, navHandler can be used as one.
    navHandler as NavigationManager
    // The same key is both the outer destination and the start of the nested graph.
    val root = InitialOrgSelectorRoot
    val graph = ModuleNavigationGraph(
      root = root,
      modifier = modifier,
      navigation = InitialOrgSelectorGraph(this@ModuleNavigator, modifier, navHandler)
    )
    this.composable<InitialOrgSelectorRoot>(
      enterTransition = { rightSlideIntoContainer() },
      exitTransition = { leftSlideOutOfContainer() }
    ) { entry ->
      graph(entry)
    }
  }
}
