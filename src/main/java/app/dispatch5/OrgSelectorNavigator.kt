/*
 * When an organization is added, logs the result and navigates the host's NavController to
 * InitialOrgSelectorRoot, passing MapperFunction(29) as the options argument.
 */
package app.dispatch5

import app.addorganization.OrgResult
import app.lambdas.MapperFunction
import app.logging.AppLogger
import app.modulenav.NavHandler
import com.obleza.android.orgselector.api.InitialOrgSelectorRoot

class OrgSelectorNavigator(
    val host: NavigationManager
) : NavHandler {

    fun onOrgAdded(result: OrgResult) {

        AppLogger.log("add org result: $result")

        // Logging runs before the controller lookup, so the result is recorded even if this
        // throws.
        val controller = host.navHostController
            ?: throw UninitializedPropertyAccessException("navHostController")

        val route = InitialOrgSelectorRoot

        controller.navigate(
            route,
            MapperFunction(29)
        )
    }
}
