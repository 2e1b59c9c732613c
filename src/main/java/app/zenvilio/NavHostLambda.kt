/*
 * Adds destinations to a nested NavHost builder, given both controllers and the enclosing back
 * stack entry.
 */
package app.zenvilio

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.module.NavController

fun interface NavHostLambda {
  operator fun invoke(
    scope: NavGraphBuilder,
    innerNavController: NavHostController,
    moduleNavController: NavController,
    entry: NavBackStackEntry
  )
}
