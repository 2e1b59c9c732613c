/*
 * Renders the form's start destination. The invite screen gets a view model from hiltViewModel,
 * and that view model's action stream is routed to a remembered handler that closes, finishes or
 * opens the option selector.
 */
package invite.form

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obleza.Norsarix.R
import effects.NavigationActionEffect
import app.dialog.InviteMemberViewModel
import members.inviteMemberScreen

class FormContent(
    private val modifier: Modifier,
    private val showClose: Boolean,
    private val navHandler: FormNavHandler,
    private val formState: NavHostController,
    private val module: InviteMemberModule
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        val inviteMemberViewModel = hiltViewModel<InviteMemberViewModel>()
        // The title uses the close text when the flow is closable and the skip text otherwise.
        inviteMemberScreen(
            modifier = modifier,
            viewModel = inviteMemberViewModel,
            titleRes = if (showClose) R.string.common_button_close_text else R.string.common_button_skip_text
        )
        val effectKeys1 = emptyArray<Any?>()
        // Keyed on the three dependencies, so the handler is rebuilt only when one of them
        // changes.
        val selectOptions = remember(navHandler, formState, module) {
            SelectOptionsCoroutine(navHandler, formState, module)
        }
        NavigationActionEffect(
            inviteMemberViewModel.actions,
            *effectKeys1,
            block = selectOptions
        )
    }

}
