/*
 * Stores each password edit in the view model's _uiState and then recomputes whether submit is
 * enabled.
 */
package com.obleza.feature.signup.account.create.view;

import kotlinx.coroutines.flow.MutableStateFlow;

import nl.SignUpUiState;

import wo.Function1;

import xo.FunctionReferenceImpl;
import xo.Intrinsics;

import ko.Unit;

public final class SignUpViewModel$PasswordChangeHandler extends FunctionReferenceImpl implements Function1 {
    public SignUpViewModel$PasswordChangeHandler(Object obj) {
        super(1, obj, SignUpViewModel.class, "onPasswordChanged", "onPasswordChanged(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        SignUpViewModel signUpViewModel = (SignUpViewModel) this.receiver;
        // The copy is rebuilt from the latest value whenever compareAndSet loses a race.
        while (true) {
            MutableStateFlow<SignUpUiState> mutableStateFlow = signUpViewModel._uiState;
            SignUpUiState signUpUiState = (SignUpUiState) mutableStateFlow.getValue();
            // Unlike the name and email handlers, this one gives the password nothing to the saved
            // state handle, and the constructor only restores name and email.
            if (mutableStateFlow.compareAndSet(signUpUiState, SignUpUiState.copy$default(signUpUiState, (String) null, (String) null, str, false, false, false, false, false, 32763))) {
                signUpViewModel.refreshSubmitEnabled();
                return Unit.INSTANCE;
            }
        }
    }
}
