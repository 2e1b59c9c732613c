/*
 * Adds AddOrganizationModeChooserScreen to a navigation graph as the destination for the route
 * type AddOrganizationModeChooserRoot. Navigating with that type opens the screen, which gets the
 * modifier and nav handler given to register.
 */
package app.marker

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obleza.zenvilio.mode.api.AddOrganizationModeChooserRoot
import navigation.AppNavController
import navigation.GraphDestinationBuilder
import zenvilio.AddOrganizationModeNavHandler

class AddOrganizationModeChooserNavBuilder : GraphDestinationBuilder<AddOrganizationModeNavHandler> {

     override fun NavGraphBuilder.register(
            modifier: Modifier,
            navHandler: AddOrganizationModeNavHandler,
            navController: AppNavController,
            flag: Boolean
     ) {
            composable<AddOrganizationModeChooserRoot> {
                  AddOrganizationModeChooserScreen(modifier, navHandler)
            }
     }
}
