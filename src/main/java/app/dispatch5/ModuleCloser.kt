/*
 * Handles NavHandler close by navigating the host's NavController with DefaultNavPolicy, and
 * throws if no controller is set.
 */
package app.dispatch5

import app.coroutines.util.navigateWithPolicy
import app.modulenav.NavHandler
import app.navigation4.DefaultNavPolicy

class ModuleCloser(
    val host: NavigationManager
) : NavHandler {

    fun close() {

        val navController = host.navHostController
            ?: throw UninitializedPropertyAccessException("navHostController")
        navController.navigateWithPolicy(DefaultNavPolicy)
    }
}
