/*
 * Shows the organization selector with a view model from Hilt. The view model's navigation events
 * go to an OrgSelectionHandler, which moves either the app-level host through navHandler or the
 * inner controller.
 */
package app.zenvilio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.compose.util2.NavigationActionEffect
import app.dispatch5.NavigationManager
import app.orgselector.ui.OrgSelectorScreen
import app.ui.lambdas.OrgSelectorViewModel

@Composable
internal fun InitialOrgSelectorScreen(
  modifier: Modifier,
  innerNavController: NavHostController,
  navHandler: NavigationManager,
  owner: ModuleNavigator,
) {
  val viewModel: OrgSelectorViewModel = hiltViewModel()

  OrgSelectorScreen(modifier, viewModel)

  // The handler needs both controllers because its events either leave the flow or stay in the
  // inner graph.
  viewModel.eventChannel.NavigationActionEffect(
    OrgSelectionHandler(navHandler, innerNavController, owner)
  )
}
