/*
 * Function object that clears the view model's leaveWarning flow to null when invoked. guardedExit
 * passes it as one of the leave dialog's callbacks, alongside the confirm-side clearer and
 * RunCallback.
 */
package com.obleza.zenvilio.join.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClearLeaveWarningOnDismiss extends Lambda implements Function0 {
    private final JoinOrganizationViewModel viewModel;

    public ClearLeaveWarningOnDismiss(JoinOrganizationViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override // Function0
    public final Object invoke() {
        viewModel.leaveWarning.setValue(null);
        return Unit.INSTANCE;
    }
}
