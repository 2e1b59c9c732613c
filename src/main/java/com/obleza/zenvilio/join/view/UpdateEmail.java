/*
 * Bound reference that receives each new email text from the form. It first writes the text
 * through savedStateHandle.d, then replaces formState with a copy carrying the text and a
 * non-blank flag. For example, "a@b" gives true and "" gives false.
 */
package com.obleza.zenvilio.join.view;

import joinorganization.JoinOrganizationState;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

public final class UpdateEmail extends FunctionReferenceImpl implements Function1 {
    public UpdateEmail(Object obj) {
        super(1, obj, JoinOrganizationViewModel.class, "updateEmail", "updateEmail(Ljava/lang/String;)V", 0);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        JoinOrganizationViewModel joinOrganizationViewModel = (JoinOrganizationViewModel) this.receiver;
        joinOrganizationViewModel.savedStateHandle.d(p0, "email");
        MutableStateFlow mutableStateFlow = joinOrganizationViewModel.formState;
        boolean true_exists = false;
        // The loop retries if another writer changed formState between the read and the swap, so
        // the copy is built from the latest state.
        while (!true_exists) {
            Object value = mutableStateFlow.getValue();
            true_exists = mutableStateFlow.compareAndSet(value, JoinOrganizationState.copy((JoinOrganizationState) value, false, p0, !StringsKt.isBlank(p0), 61));
        }
        return Unit.INSTANCE;
    }
}
