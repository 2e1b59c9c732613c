/*
 * Holds an organization-creation form and a leave-confirmation dialog as two mutable state flows,
 * exposed read-only to the UI. The form state carries this view model's handlers as callbacks, so
 * the UI calls back into it through the state. On creation it collects the shared validation flow
 * with a kind 0 EventCollector. That collector sets submission flags, or on an invalid result
 * polls the organization manager until a new organization appears. Closing or joining asks for
 * confirmation only after a field has been edited.
 */
package app.form

import app.actions.SharedStateHolder
import app.analytics2.AnalyticsManager
import androidx.lifecycle.viewModelScope
import com.obleza.Norsarix.R
import com.obleza.android.service.data.form.Form
import app.coroutine2.ExperimentModule
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import app.reports2.OrganizationEntry
import app.analytics3.ScreenViewEvent
import app.session.OrganizationManager
import signin.FormDialogState
import app.ui2.AlertDialogState
import app.ui2.ScreenViewModel
import viewmodel.lifecycleScopeOf

class FormViewModel(
    val stateHandle: SharedStateHolder,
    val sessionService: OrganizationManager,
    val ttfvExperimentModule: ExperimentModule,
    analyticsManager: AnalyticsManager
) : ScreenViewModel(analyticsManager) {
    val messageChannel = this.lifecycleScopeOf()

    /**
     * The method references bind the handlers below to this instance. The initial state has no
     * edits, so leaving straight away skips the warning.
     */
    val formState: MutableStateFlow<CreateOrganizationFormState> = MutableStateFlow(
        CreateOrganizationFormState(
            null,
            false,
            false,
            ::onSaveClicked,
            ::onFieldUpdate,
            ::onCloseClicked,
            false,
            null,
            ::closeFormError,
            ::onJoinOrgClick,
            false
        )
    )
    /**
     * Null means no dialog is shown. The dismiss and cancel callbacks set it back to null.
     */
    val warningState: MutableStateFlow<AlertDialogState?> = MutableStateFlow(null)

    val formStateView: StateFlow<CreateOrganizationFormState> = formState.asStateFlow()
    val warningStateView: StateFlow<AlertDialogState?> = warningState.asStateFlow()

    init {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, so validation updates reach formState
            // until the view model is cleared.
            stateHandle.validation.collect(EventCollector(this@FormViewModel, 0))
        }
    }

    override fun getScreenName(): ScreenViewEvent {
        return ScreenViewEvent.ORGANIZATION_CREATE
    }

    fun onSaveClicked() {
        // submitting is cleared again by closeFormError or by a non-INVALID validation value.
        formState.update { it.copy(submitting = true) }
    }

    fun onFieldUpdate(field: Form.Field, value: Any?) {
        // Any edit arms the leave warning, and nothing in this class clears shouldWarnBack
        // afterwards.
        formState.update { it.copy(shouldWarnBack = true) }
    }

    fun onCloseClicked() {
        // Close and join both pass an empty leave action through the same check.
        onLeaveRequested { }
    }

    fun closeFormError() {
        formState.update { it.copy(submitting = false) }
    }

    fun onJoinOrgClick() {
        onLeaveRequested { }
    }

    fun onLeaveRequested(onLeave: () -> Unit) {
        val state = formState.value

        // With edits, the dialog's confirm callback runs onLeave. Without edits, onLeave runs at
        // once.
        if (state.shouldWarnBack) {
            warningState.update {
                AlertDialogState(
                    R.string.common_leave_warning_title,
                    null,
                    R.string.common_leave_warning_message,
                    null,
                    { warningState.value = null },
                    { onLeave() },
                    { warningState.value = null },
                    R.string.common_leave_warning_confirm_button,
                    R.string.common_button_cancel_text
                )
            }
        } else {
            onLeave()
        }
    }

    /**
     * Waits until an organization not known at the start appears, then returns the one with the highest id.
     */
    suspend fun awaitSessionsSettled(): OrganizationEntry? {
        val targetSize = sessionService.toOrganizationModels().size + 1
        // The loop compares ids, not sizes. For example, starting from ids {3, 7}, it ends on the
        // first list that contains any other id.
        val initialIds = sessionService.toOrganizationModels().map { it.id }.toSet()

        // Any id missing from the starting list ends the loop; delay is cancellable, so cancelling the caller's
        // scope stops the polling.
        while (sessionService.toOrganizationModels().none { it.id !in initialIds }) {
            AppLogger.d("size = " + sessionService.toOrganizationModels().size + " target = " + targetSize)
            delay(100)
        }

        // Returns the highest id in the whole list, which is not necessarily the new entry. If {3,
        // 7} gains 5, this returns 7.
        return sessionService.toOrganizationModels().maxByOrNull { it.id }
    }

    var formDialog: FormDialogState? = null
}
