/*
 * Starts a sign-up request when the form is valid. It updates _uiState with a copy that sets one
 * flag to true, then passes a SignUpRequestBlock holding the view model and the current name,
 * email and password to x_2.M along with the view model's scope.
 */
package com.obleza.feature.signup.account.create.view;

import androidx.activity.x_2;

import c1.ViewModelScopes;

import kotlinx.coroutines.flow.MutableStateFlow;

import nl.SignUpRequestBlock;
import nl.SignUpUiState;

import wo.Function0;

import xo.FunctionReferenceImpl;

import ko.Unit;

public final class SignUpViewModel$SignUpClickHandler extends FunctionReferenceImpl implements Function0 {
    public SignUpViewModel$SignUpClickHandler(Object obj) {
        super(0, obj, SignUpViewModel.class, "onSignUpClick", "onSignUpClick()V", 0);
    }

    @Override
    public final Object invoke() {
        SignUpViewModel signUpViewModel = (SignUpViewModel) this.receiver;
        // An invalid form, meaning a blank name or email or an empty password, does nothing and
        // still returns Unit.
        if (signUpViewModel.isFormValid()) {
            while (true) {
                MutableStateFlow<SignUpUiState> mutableStateFlow = signUpViewModel._uiState;
                SignUpUiState signUpUiState = (SignUpUiState) mutableStateFlow.getValue();
                if (mutableStateFlow.compareAndSet(signUpUiState, SignUpUiState.copy$default(signUpUiState, (String) null, (String) null, (String) null, false, false, false, false, true, 16239))) {
                    break;
                }
            }
            // The state is reread after the loop, so the request uses the values present once the
            // compare-and-set has succeeded.
            SignUpUiState signUpUiState2 = (SignUpUiState) signUpViewModel._uiState.getValue();
            x_2.M(ViewModelScopes.getViewModelScope(signUpViewModel), null, 0, new SignUpRequestBlock(signUpViewModel, signUpUiState2.name, signUpUiState2.email, signUpUiState2.password, null), 3);
        }
        return Unit.INSTANCE;
    }
}
