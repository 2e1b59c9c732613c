/*
 * Turns the sign-in action into a one-off event. Invoke sends SignUpEvent.OpenSignIn on the view
 * model's events channel, leaves _uiState untouched and returns Unit.
 */
package com.obleza.feature.signup.account.create.view;

import ll.SignUpEvent;

import wo.Function0;

import xo.FunctionReferenceImpl;

import ko.Unit;

public final class SignUpViewModel$OpenSignInHandler extends FunctionReferenceImpl implements Function0 {
    public SignUpViewModel$OpenSignInHandler(Object obj) {
        super(0, obj, SignUpViewModel.class, "openSignIn", "openSignIn()V", 0);
    }

    @Override
    public final Object invoke() {
        ((SignUpViewModel) this.receiver).events.send(SignUpEvent.OpenSignIn.INSTANCE);
        return Unit.INSTANCE;
    }
}
