/*
 * Registers the invite-member screen in a navigation graph: addScreens adds one destination keyed
 * by GetStartedRoot and InviteMemberRoot, which renders the invite module's Content.
 */
package app.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import app.dispatch2.FeatureModule
import app.dispatch2.NavController
import app.dispatch5.NavigationManager
import invite.form.InviteMemberModule
import app.navgraph.composable
import com.obleza.feature.getstarted.api.GetStartedRoot
import com.obleza.feature.invite.api.InviteMemberRoot

class InviteMemberNavGraph(
    val inviteMemberUiModule: InviteMemberModule
) : FeatureModule<NavigationManager> {
  override fun NavGraphBuilder.addScreens(
      modifier: Modifier,
      navHandler: NavigationManager,
      navController: NavController,
      route: Boolean
  ) {
    composable(GetStartedRoot::class, InviteMemberRoot) {
      // The navigation manager is passed on as the screen's handler, so the screen's navigation
      // requests go through it.
      inviteMemberUiModule.Content(modifier, navController, navHandler)
    }
  }
}
