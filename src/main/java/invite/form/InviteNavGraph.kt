/*
 * Builds the nested invite graph. It registers a "form" destination drawn by FormContent, and then
 * the selector screen, which the module's option selector adds to the same builder. The selector's
 * handler is given the nested controller formState, the same one the form uses.
 */
package invite.form

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import handlers.FormOptionSelectorNavHandler
import insets.consumeInsets
import navigation.NavController

class InviteNavGraph(
    private val module: InviteMemberModule,
    private val navController: NavController,
    private val modifier: Modifier,
    private val showClose: Boolean,
    private val navHandler: FormNavHandler,
    private val formState: NavHostController
) : (NavGraphBuilder) -> Unit {

    override fun invoke(scope: NavGraphBuilder) {
        // Created once per graph build and shared by every composition of the form route.
        val formContent = FormContent(modifier, showClose, navHandler, formState, module)
        scope.composable("form") { entry ->
            formContent(this, entry)
        }

        // The option selector screen is part of the same nested graph as the form.
        with(module) {
            formOptionSelectorUiModule.addScreenDestination(
                modifier = androidx.compose.foundation.layout.c_2.c.consumeInsets(),
                navHandler = FormOptionSelectorNavHandler(formState),
                navController = navController,
                navGraphBuilder = scope
            )
        }
    }

}
