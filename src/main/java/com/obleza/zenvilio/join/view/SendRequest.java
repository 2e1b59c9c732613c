/*
 * Bound reference serving as the form's send action. Each invocation builds a fresh
 * SendJoinRequestTask tied to the view model and passes it to x_2.M, together with the view
 * model's viewModelScope. It then returns Unit.
 */
package com.obleza.zenvilio.join.view;

import androidx.activity.x_2;
import androidx.lifecycle.ViewModelKt;

import joinorganization.SendJoinRequestTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SendRequest extends FunctionReferenceImpl implements Function0 {
    public SendRequest(Object obj) {
        super(0, obj, JoinOrganizationViewModel.class, "sendRequest", "sendRequest()V", 0);
    }

    @Override // Function0
    public final Object invoke() {
        JoinOrganizationViewModel joinOrganizationViewModel = (JoinOrganizationViewModel) this.receiver;
        x_2.M(ViewModelKt.getViewModelScope(joinOrganizationViewModel), null, 0, new SendJoinRequestTask(joinOrganizationViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
