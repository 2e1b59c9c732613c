/*
 * Backs the invite-member dialog as an analytics view model. A timed state holder built from
 * defaultState supplies stateFlow, and actionFlow carries actions that the holder hands to
 * onAction.
 */
package app.dialog

import androidx.customview.widget.a_2
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.compose.util2.lifecycleScopeOf
import app.model.SystemServices
import app.navigation4.ActionHandler
import app.ui2.AnalyticsViewModel
import app.ui2.createTimedState
import invite.form.EmptyDialog
import kotlinx.coroutines.Job
import member.invite.InviteCreatorFactory
import java.util.concurrent.atomic.AtomicBoolean

class InviteMemberViewModel(
    analyticsManager: AnalyticsManager,
    val inviteCreatorFactory: InviteCreatorFactory,
    val dataServiceModuleApi: SystemServices,
    val dragHelper: a_2,
) : AnalyticsViewModel(analyticsManager) {
    val viewModelScope: ActionHandler =
        lifecycleScopeOf(this)

    /**
     * The dialog state starts with false and EmptyDialog, and its close callback routes to
     * onCloseDialogClicked.
     */
    val dialogStateFlow: DialogState = DialogState(
        false,
        EmptyDialog,
        ::onCloseDialogClicked
    )

    var collectJob: Job? = null


    private val isSubmitting = AtomicBoolean(false)

    private val lazyState = lazy {
        defaultState()
    }

    /**
     * The onAction lambda forwards each action the holder receives to this view model's onAction.
     */
    private val stateHolder = createTimedState(
        defaultState = ::defaultState,
        onAction = { onAction(it) }
    )

    val stateFlow = stateHolder.source
    val actionFlow = stateHolder.target

    override fun getScreenName(): ScreenViewEvent {
        return ScreenViewEvent.WELCOME
    }


}
