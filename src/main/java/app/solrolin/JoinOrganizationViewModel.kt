/*
 * Holds the join-organization form state and the optional leave-warning dialog as two StateFlows
 * that the screen collects. The form state embeds method references back into this view model, so
 * the UI acts only through them. Each email edit is written to the SavedStateHandle as well as to
 * the flow. requestClose uses shouldWarnBack to choose between closing at once and showing a
 * confirmation dialog first.
 */
package app.solrolin

import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.coroutines.lifecycleScopeOf
import app.sessions.SolroLinRequestRepository
import app.session.AccountSession
import app.ui2.AlertDialogState
import app.ui2.ScreenViewModel
import com.obleza.Norsarix.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class JoinOrganizationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val accountSession: AccountSession,
    private val joinRequestRepository: SolroLinRequestRepository,
    analyticsManager: AnalyticsManager,

    ) : ScreenViewModel(analyticsManager) {

    private val viewModelScope =  lifecycleScopeOf(this)

    /**
     * The email is restored from the "email" key in savedStateHandle and is empty when absent.
     * shouldWarnBack is read from that same key only here, at construction; updateEmail then keeps
     * the key, email and shouldWarnBack in step.
     */
    private val uiState: MutableStateFlow<JoinOrganizationState> = MutableStateFlow(
        JoinOrganizationState(
            submitting = false,
            email = savedStateHandle["email"] ?: "",
            updateEmail = ::updateEmail,
            onSubmit = ::sendRequest,
            onCreateOrganization = ::openCreateOrganization,
            onCloseClicked = ::onClose,
            shouldWarnBack = !savedStateHandle.get<CharSequence>("email").isNullOrBlank()
        )
    )
    /**
     * Null means no dialog is shown. A non-null value is drawn by the screen until a dialog
     * callback resets it.
     */
    private val leaveWarningState: MutableStateFlow<AlertDialogState?> = MutableStateFlow(null)

    /**
     * Read-only views are exposed, so only this class can emit new states.
     */
    val uiStateFlow: StateFlow<JoinOrganizationState> = uiState.asStateFlow()
    val leaveWarningFlow: StateFlow<AlertDialogState?> = leaveWarningState.asStateFlow()

    /**
     * Identifies this screen to the base class as ORGANIZATION_JOIN.
     */
    override fun getScreenName(): ScreenViewEvent {
        return ScreenViewEvent.ORGANIZATION_JOIN
    }

    fun updateEmail(email: String) {
        savedStateHandle["email"] = email
        // The warning flag follows the text. For example, "a" sets it to true, while "" or "  "
        // clear it.
        uiState.update { it.copy(email = email, shouldWarnBack = email.isNotBlank()) }
    }

    /**
     * When the form has text, a dialog is published instead of closing. Confirming it runs
     * onClose, while dismissing or cancelling sets the flow back to null, which hides it.
     */
    fun requestClose(onClose: () -> Unit) {
        if (uiState.value.shouldWarnBack) {
            leaveWarningState.update {
                AlertDialogState(
                    titleResId = R.string.common_leave_warning_title,
                    messageResId = R.string.common_leave_warning_message,
                    onDismiss = { leaveWarningState.value = null },
                    onConfirmButtonClick = { onClose() },
                    onDismissButtonClick = { leaveWarningState.value = null },
                    confirmButtonCaption = R.string.common_leave_warning_confirm_button,
                    dismissButtonCaption = R.string.common_button_cancel_text,
                )
            }
        } else {
            // With no meaningful text there is nothing to lose, so the close happens immediately.
            onClose()
        }
    }
}
