/*
 * Turns a picked ProjectItem into navigation: a non-null item navigates with ApiSuccess carrying
 * its projectId, and null navigates with DefaultNavPolicy.
 */
package app.dispatch5

import app.coroutines.util.navigateWithPolicy
import fentador.LocationListener2
import app.navigation4.ApiSuccess
import app.navigation4.DefaultNavPolicy
import app.reports2.ProjectItem

class ProfileResultNavigator(
    val host: NavigationManager
) : LocationListener2 {

    override fun onLocation(item: ProjectItem?) {

        val manager = host

        // Each branch looks up the controller itself and throws
        // UninitializedPropertyAccessException when the host has none.
        if (item != null) {

            val controller = manager.navHostController
                ?: throw UninitializedPropertyAccessException("navHostController")

            controller.navigateWithPolicy(
                ApiSuccess(item.projectId)
            )

        } else {

            val controller = manager.navHostController
                ?: throw UninitializedPropertyAccessException("navHostController")

            controller.navigateWithPolicy(DefaultNavPolicy)
        }
    }
}
