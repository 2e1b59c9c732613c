/*
 * Handles name field edits. Each call stores the text in the view model's _uiState, hands it with
 * the "name" key to the saved state handle, and refreshes the submit flag.
 */
package com.obleza.feature.signup.account.create.view;

import kotlinx.coroutines.flow.MutableStateFlow;

import nl.SignUpUiState;

import wo.Function1;

import xo.FunctionReferenceImpl;
import xo.Intrinsics;

import ko.Unit;

public final class SignUpViewModel$NameChangeHandler extends FunctionReferenceImpl implements Function1 {
    public SignUpViewModel$NameChangeHandler(Object obj) {
        super(1, obj, SignUpViewModel.class, "onNameChanged", "onNameChanged(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        SignUpViewModel signUpViewModel = (SignUpViewModel) this.receiver;
        // The loop retries until compareAndSet succeeds, so a concurrent change to other fields is
        // kept rather than lost.
        while (true) {
            MutableStateFlow<SignUpUiState> mutableStateFlow = signUpViewModel._uiState;
            SignUpUiState signUpUiState = (SignUpUiState) mutableStateFlow.getValue();
            String str2 = str;
            if (mutableStateFlow.compareAndSet(signUpUiState, SignUpUiState.copy$default(signUpUiState, str2, (String) null, (String) null, false, false, false, false, false, 32766))) {
                // The key is "name" because the constructor reads "name" back, and a mismatch
                // would lose the value on restore.
                signUpViewModel.savedStateHandle.d(str2, "name");
                signUpViewModel.refreshSubmitEnabled();
                return Unit.INSTANCE;
            }
        }
    }
}
