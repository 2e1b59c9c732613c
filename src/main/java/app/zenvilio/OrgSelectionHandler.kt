/*
 * Handles organization selection events. A finish event leaves the flow through the app-level host
 * controller, while continue and skip events move within the inner graph.
 */
package app.zenvilio

import androidx.navigation.NavHostController
import app.dispatch5.NavigationManager
import app.logging.AppLogger
import com.obleza.feature.getstarted.api.GetStartedRoot
import com.obleza.zenvilio.create.api.CreateOrganizationRoot
import com.obleza.zenvilio.join.api.JoinOrganizationRoot

class OrgSelectionHandler(
  private val navHandler: NavigationManager,
  private val innerNavController: NavHostController,
  private val owner: ModuleNavigator
) : suspend (OrgSelectionEvent) -> Unit {

  /**
   * Event types not matched below fall through to Unit.
   */
  override suspend fun invoke(event: OrgSelectionEvent) = when (event) {
    is FinishOrgSelection -> {
      val createdNewOrg = event.createdNewOrg
      val managerFactory = navHandler.context

      AppLogger.d("initial org selected: $createdNewOrg")
      // Only a new organization with Get Started enabled goes to GetStartedRoot. For example,
      // createdNewOrg false goes to the tracker root. Both navigations pass inclusive = true to
      // popUpToDefault.
      if (createdNewOrg && managerFactory.sessionServiceApi.isGetStartedEnabled()) {
        managerFactory.navHostController.navigate(GetStartedRoot) {
          popUpToDefault() { inclusive = true }
        }
      } else {
        managerFactory.navHostController.h()
        managerFactory.navHostController.navigate(managerFactory.homeUiModule.trackerUiModule.getRoot(Unit)) {
          popUpToDefault() { inclusive = true }
        }
      }
    }

    is ContinueOrgSelection -> innerNavController.navigate(JoinOrganizationRoot)
    is SkipOrgSelection -> innerNavController.navigate(CreateOrganizationRoot)
    else -> Unit
  }
}
