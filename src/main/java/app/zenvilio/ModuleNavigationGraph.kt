/*
 * Hosts a nested NavHost for a feature module. It wraps an inner controller in a module
 * controller, starts at the given root and lets the NavHostLambda add the destinations.
 */
package app.zenvilio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.module.NavKey
import app.module.compose.rememberModuleNavController

internal class ModuleNavigationGraph(
  private val root: NavKey,
  private val modifier: Modifier,
  private val navigation: NavHostLambda,
) {

  @Composable
  operator fun invoke(
    backStackEntry: NavBackStackEntry,
  ) {
    // rememberNavController keeps the same controller across recompositions, so the inner back
    // stack is not rebuilt on every recomposition.
    val innerNavController = rememberNavController()
    val moduleNavController = rememberModuleNavController(innerNavController)

    NavHost(
      navController = innerNavController,
      startDestination = root,
      modifier = modifier,
      builder = { navigation(this, innerNavController, moduleNavController, backStackEntry) }
    )
  }
}
