/*
 * Bound function reference to onClose on a JoinOrganizationViewModel. Invoking it routes a
 * CloseAction through guardedExit, so closing either happens at once or waits behind the
 * leave-warning dialog when an email has been entered.
 */
package com.obleza.zenvilio.join.view;

import joinorganization.CloseAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnClose extends FunctionReferenceImpl implements Function0 {
    public OnClose(Object obj) {
        super(0, obj, JoinOrganizationViewModel.class, "onClose", "onClose()V", 0);
    }

    @Override // Function0
    public final Object invoke() {
        JoinOrganizationViewModel joinOrganizationViewModel = (JoinOrganizationViewModel) this.receiver;
        joinOrganizationViewModel.guardedExit(new CloseAction(joinOrganizationViewModel));
        return Unit.INSTANCE;
    }
}
