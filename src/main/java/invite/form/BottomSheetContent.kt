/*
 * Hosts the invite module's nested form graph inside bottom-sheet content for the closable
 * variant, passing on the stored modifier, handler and close flag.
 */
package invite.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import insets.InsetBottomSheetContent

class BottomSheetContent(
    private val module: InviteMemberModule,
    private val modifier: Modifier,
    private val navHandler: FormNavHandler,
    private val showClose: Boolean
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Keyboard inset padding is left off for this sheet.
        InsetBottomSheetContent(applySoftKeyboardInsetPadding = false) {
            module.content(modifier, navHandler, showClose)
        }
    }

}
