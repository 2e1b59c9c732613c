/*
 * Handles actions collected from the invite view model. Close and finish are passed to the form
 * handler, and a SelectOptions action sends the nested controller to the selector, carrying the
 * action's option, request id and choices.
 */
package invite.form

import androidx.navigation.NavHostController
import com.obleza.android.feature.selector.option.FormOptionRequestArgument

class SelectOptionsCoroutine(
    private val navHandler: FormNavHandler,
    private val formState: NavHostController,
    private val module: InviteMemberModule
) : suspend (FormOptionAction) -> Unit {

    override suspend fun invoke(action: FormOptionAction) {
        when (action) {
            Close -> navHandler.close()

            Finish -> navHandler.finish()

            is SelectOptions -> {
                module.formOptionSelectorUiModule.navigate(
                    formState,
                    FormOptionRequestArgument(action.formOption, action.requestId, action.options)
                )
            }
        }
    }
}
