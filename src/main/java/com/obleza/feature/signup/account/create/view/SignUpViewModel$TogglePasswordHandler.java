/*
 * Flips passwordVisible in the sign-up state each time it is invoked.
 */
package com.obleza.feature.signup.account.create.view;

import ko.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import nl.SignUpUiState;

import wo.Function0;

import xo.FunctionReferenceImpl;

public final class SignUpViewModel$TogglePasswordHandler extends FunctionReferenceImpl implements Function0 {
    public SignUpViewModel$TogglePasswordHandler(Object obj) {
        super(0, obj, SignUpViewModel.class, "togglePasswordVisibility", "togglePasswordVisibility()V", 0);
    }

    @Override
    public final Object invoke() {
        MutableStateFlow mutableStateFlow = ((SignUpViewModel) this.receiver)._uiState;
        while (true) {
            SignUpUiState signUpUiState = (SignUpUiState) mutableStateFlow.getValue();
            // The negation is computed from the same snapshot passed to compareAndSet, so if this
            // toggle loses a race it recomputes from the new value. Two quick toggles therefore
            // both take effect.
            if (mutableStateFlow.compareAndSet(signUpUiState, SignUpUiState.copy$default(signUpUiState, (String) null, (String) null, (String) null, !signUpUiState.passwordVisible, false, false, false, false, 32759))) {
                return Unit.INSTANCE;
            }
        }
    }
}
