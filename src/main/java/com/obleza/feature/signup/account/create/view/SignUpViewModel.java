/*
 * Keeps the sign-up form in a MutableStateFlow, _uiState, which is exposed read-only as uiState
 * and replaced only through compare-and-set loops. The constructor builds the initial state
 * holding six handlers bound to this view model, restores name and email from the saved state
 * handle, and then derives the submit flag. Each name, email or password change ends in
 * refreshSubmitEnabled, which writes the result of isFormValid into the state. A second flow,
 * _pendingResult, starts as null and is exposed as pendingResultState, and one-off navigation goes
 * through events.
 */
package com.obleza.feature.signup.account.create.view;

import androidx.lifecycle.SavedStateHandle;

import com.obleza.android.shared.utils.BaseViewModel;

import fp.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.a1_2;

import ll.SignUpEvent;

import ml.SignUpRepository;

import n9.StateFlowConverter;

import nl.SignUpUiState;

import a3.StateFlowFactory;

import qj.EventChannel;
import qj.EventChannelFactory;

import wf.AnalyticsManager;

import xf.ScreenType;

import xo.Intrinsics;

public final class SignUpViewModel extends BaseViewModel {
    public final SavedStateHandle savedStateHandle;
    public final SignUpRepository repository;
    public final EventChannel<SignUpEvent> events;
    /**
     * This is the single source of truth for the form, and every update shown here goes through a
     * getValue and compareAndSet retry loop.
     */
    public final MutableStateFlow<SignUpUiState> _uiState;
    /**
     * Starts as null and is exposed read-only as pendingResultState.
     */
    public final MutableStateFlow _pendingResult;
    public final a1_2 uiState;
    public final a1_2 pendingResultState;

    public SignUpViewModel(SavedStateHandle savedStateHandle, SignUpRepository signUpRepository, AnalyticsManager analyticsManager) {
        super(analyticsManager);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.savedStateHandle = savedStateHandle;
        this.repository = signUpRepository;
        this.events = EventChannelFactory.createEventChannel(this);
        SignUpViewModel$NameChangeHandler nameChangeHandler = new SignUpViewModel$NameChangeHandler(this);
        SignUpViewModel$EmailChangeHandler emailChangeHandler = new SignUpViewModel$EmailChangeHandler(this);
        SignUpViewModel$PasswordChangeHandler passwordChangeHandler = new SignUpViewModel$PasswordChangeHandler(this);
        SignUpViewModel$SignUpClickHandler signUpClickHandler = new SignUpViewModel$SignUpClickHandler(this);
        SignUpViewModel$OpenSignInHandler openSignInHandler = new SignUpViewModel$OpenSignInHandler(this);
        SignUpViewModel$TogglePasswordHandler togglePasswordHandler = new SignUpViewModel$TogglePasswordHandler(this);
        // The handlers are created before the state that holds them and all use this view model as
        // receiver. The UI therefore calls back into these methods through the state object
        // itself.
        MutableStateFlow<SignUpUiState> createMutableStateFlow = StateFlowFactory.createMutableStateFlow(new SignUpUiState(openSignInHandler, signUpClickHandler, nameChangeHandler, emailChangeHandler, passwordChangeHandler, togglePasswordHandler, 16639));
        this._uiState = createMutableStateFlow;
        this._pendingResult = StateFlowFactory.createMutableStateFlow((Object) null);
        this.uiState = StateFlowConverter.asStateFlow(createMutableStateFlow);
        this.pendingResultState = StateFlowConverter.asStateFlow(this._pendingResult);
        // Restores the saved name and email, retrying until the state update is applied atomically.
        while (true) {
            MutableStateFlow<SignUpUiState> mutableStateFlow = this._uiState;
            SignUpUiState signUpUiState = (SignUpUiState) mutableStateFlow.getValue();
            // A missing key yields null, which is replaced by an empty string, so a fresh screen
            // starts with a blank name and email and therefore an invalid form.
            String str = (String) this.savedStateHandle.get("name");
            if (str == null) {
                str = "";
            }
            String str2 = (String) this.savedStateHandle.get("email");
            if (str2 == null) {
                str2 = "";
            }
            if (mutableStateFlow.compareAndSet(signUpUiState, SignUpUiState.copy$default(signUpUiState, str, str2, (String) null, false, false, false, false, false, 32764))) {
                // Runs after the restore, so the submit flag matches the restored values rather
                // than the initial ones.
                refreshSubmitEnabled();
                return;
            }
        }
    }

    @Override
    public final ScreenType getScreenType() {
        return ScreenType.SIGN_UP;
    }

    /**
     * Valid means name and email each contain a non-whitespace character and the password has at
     * least one character. For example, name "Ann" with email "  " gives false, while a password
     * of " " still counts as non-empty.
     */
    public final boolean isFormValid() {
        SignUpUiState signUpUiState = (SignUpUiState) this._uiState.getValue();
        return !StringsKt.isBlank(signUpUiState.name) && !StringsKt.isBlank(signUpUiState.email) && signUpUiState.password.length() > 0;
    }

    /**
     * isFormValid reads _uiState afresh on each attempt, so a retry after a lost race recomputes
     * the flag from the newer fields.
     */
    public final void refreshSubmitEnabled() {
        while (true) {
            MutableStateFlow<SignUpUiState> mutableStateFlow = this._uiState;
            SignUpUiState signUpUiState = (SignUpUiState) mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(signUpUiState, SignUpUiState.copy$default(signUpUiState, (String) null, (String) null, (String) null, false, false, isFormValid(), false, false, 32735))) {
                return;
            }
        }
    }
}
