/*
 * Holds the join-organization form as a state flow and guards leaving the screen behind a
 * confirmation dialog. The constructor seeds the form from the saved state handle. It wires each
 * form action to a function reference bound to this view model: UpdateEmail, SendRequest,
 * OpenCreateOrganization and OnClose. The close and open-create routes pass their real action to
 * guardedExit. guardedExit either runs that action at once or publishes a DialogState on
 * leaveWarning, whose callbacks later clear the flow or run the action. UI code reads formFlow and
 * leaveWarningFlow, which are read-only views of the two mutable flows.
 */
package com.obleza.zenvilio.join.view;

import androidx.lifecycle.SavedStateHandle;

import analytics.AnalyticsManager;

import com.obleza.Norsarix.R;
import com.obleza.android.shared.utils.BaseViewModel;
import com.obleza.android.shared.utils.DialogState;

import events.EventChannel;
import events.EventChannelFactory;

import joinevents.JoinOrganizationEvent;

import joinorganization.JoinOrganizationState;

import joinrequest.JoinRequestRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import organization.OrganizationSettings;

import screens.ScreenType;

public final class JoinOrganizationViewModel extends BaseViewModel {
    public final SavedStateHandle savedStateHandle;
    public final OrganizationSettings orgSettings;
    public final JoinRequestRepository joinRequestRepository;
    public final MutableStateFlow formState;
    public final StateFlow formFlow;
    /**
     * Holds the pending leave dialog, or null when none is pending. Both Clear lambdas reset it to
     * null.
     */
    public final MutableStateFlow leaveWarning;
    public final StateFlow leaveWarningFlow;
    public final EventChannel<JoinOrganizationEvent> events;

    public JoinOrganizationViewModel(SavedStateHandle savedStateHandle, OrganizationSettings orgSettings, JoinRequestRepository joinRequestRepository, AnalyticsManager analyticsManager) {
        super(analyticsManager);
        this.savedStateHandle = savedStateHandle;
        this.orgSettings = orgSettings;
        this.joinRequestRepository = joinRequestRepository;
        this.events = EventChannelFactory.create(this);
        String email = (String) savedStateHandle.b("email");
        CharSequence storedEmail = (CharSequence) savedStateHandle.b("email");
        // The last argument is true only when the stored email is non-null and not blank. For
        // example, "  " gives false, so guardedExit would skip the dialog.
        JoinOrganizationState initialState = new JoinOrganizationState(false, email != null ? email : "", new UpdateEmail(this), new SendRequest(this), new OpenCreateOrganization(this), new OnClose(this), !(storedEmail == null || StringsKt.isBlank(storedEmail)));
        this.formState = StateFlowKt.MutableStateFlow(initialState);
        this.leaveWarning = StateFlowKt.MutableStateFlow(null);
        this.formFlow = FlowKt.asStateFlow(formState);
        this.leaveWarningFlow = FlowKt.asStateFlow(leaveWarning);
    }

    @Override // com.obleza.android.shared.utils.BaseViewModel
    public final ScreenType getScreen() {
        return ScreenType.JOIN_ORGANIZATION;
    }

    public final void guardedExit(Function0<Unit> onAccepted) {
        // Once an email has been entered, ask before leaving instead of leaving right away.
        if (((JoinOrganizationState) formState.getValue()).hasEmail) {
            MutableStateFlow mutableStateFlow = leaveWarning;
            boolean true_exists = false;
            // Retries compareAndSet until it succeeds. The new DialogState does not depend on the
            // value read, so a concurrent write is simply overwritten.
            while (!true_exists) {
                Object value = mutableStateFlow.getValue();
                true_exists = mutableStateFlow.compareAndSet(value, new DialogState(Integer.valueOf(R.string.common_leave_warning_title), null, Integer.valueOf(R.string.common_leave_warning_message), null, new ClearLeaveWarningOnDismiss(this), new RunCallback(onAccepted), new ClearLeaveWarningOnConfirm(this), Integer.valueOf(R.string.common_leave_warning_confirm_button), Integer.valueOf(R.string.common_button_cancel_text), 522));
            }
            return;
        }
        // With no email entered, the action runs straight away and leaveWarning stays untouched.
        onAccepted.invoke();
    }
}
