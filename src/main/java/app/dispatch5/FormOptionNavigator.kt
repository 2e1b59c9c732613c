/*
 * Implements SessionProvider on the host's NavController. openSession navigates to a
 * FormOptionRequestArgument built from the selection, title and options, and close pops the back
 * stack. Both throw UninitializedPropertyAccessException while the host has no controller.
 */
package app.dispatch5

import app.coroutines.util.navigateForResult
import app.createproject.nav.SessionProvider
import app.form2.FieldOption
import app.navigation4.ResultHandle
import com.obleza.android.feature.selector.option.FormOptionRequestArgument

class FormOptionNavigator(
    val host: NavigationManager
) : SessionProvider {

    override fun close() {

        val navController = host.navHostController
            ?: throw UninitializedPropertyAccessException("navHostController")

        navController.popBackStack()
    }

    override fun openSession(
        selectedValue: FieldOption,
        screenTitle: String,
        options: List<FieldOption>
    ): ResultHandle {

        val navController = host.navHostController
            ?: throw UninitializedPropertyAccessException("navHostController")

        val targetSpecification = FormOptionRequestArgument(
            selectedValue,
            screenTitle,
            options
        )

        // The ResultHandle from navigateForResult is returned to the caller unchanged.
        return navController.navigateForResult(targetSpecification)
    }
}
