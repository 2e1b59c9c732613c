/*
 * Builds the inner navigation graph for choosing an organization. ModuleNavigationGraph's NavHost
 * builder calls it. It registers the selector screen at InitialOrgSelectorRoot, then lets the
 * create and join organization modules add their own destinations to the same builder. The inner
 * controller moves between these screens, and the module controller is passed on to the feature
 * modules.
 */
package app.zenvilio

import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.dispatch5.NavigationManager
import app.module.NavController
import app.navigation.addScreenDestination
import com.obleza.android.orgselector.api.InitialOrgSelectorRoot

internal class InitialOrgSelectorGraph(
  private val owner: ModuleNavigator,
  private val modifier: Modifier,
  private val navHandler: NavigationManager,
) : NavHostLambda {

  override operator fun invoke(
    scope: NavGraphBuilder,
    innerNavController: NavHostController,
    moduleNavController: NavController,
    entry: NavBackStackEntry
  ) {
    // The screen slides in from the right and slides out to the left.
    scope.composable<InitialOrgSelectorRoot>(
      enterTransition = { rightSlideIntoContainer() },
      exitTransition = { leftSlideOutOfContainer() }
    ) { backStackEntry ->

      InitialOrgSelectorScreen(
        modifier = modifier,
        innerNavController = innerNavController,
        navHandler = navHandler,
        owner = owner
      )
    }


    // Each module gets a callbacks object built from the inner controller and the owning
    // navigator.
    owner.createOrganizationUiModule.addScreenDestination(
      modifier = modifier,
      coordinator = JoinOrgCallbacks(innerNavController, owner),
      scope = scope,
      navController = moduleNavController
    )

    owner.joinOrganizationUiModule.addScreenDestination(
      modifier = modifier,
      coordinator = CreateOrgCallbacks(innerNavController, owner),
      scope = scope,
      navController = moduleNavController
    )

  }
}
