/*
 * Bound reference used as the form's open-create-organization action. Invoking it wraps an
 * OpenCreateOrganizationAction for the same view model and hands it to guardedExit. guardedExit
 * runs it directly, or first asks through the leave-warning dialog when an email is present.
 */
package com.obleza.zenvilio.join.view;

import joinorganization.OpenCreateOrganizationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OpenCreateOrganization extends FunctionReferenceImpl implements Function0 {
    public OpenCreateOrganization(Object obj) {
        super(0, obj, JoinOrganizationViewModel.class, "openCreateOrganization", "openCreateOrganization()V", 0);
    }

    @Override // Function0
    public final Object invoke() {
        JoinOrganizationViewModel joinOrganizationViewModel = (JoinOrganizationViewModel) this.receiver;
        joinOrganizationViewModel.guardedExit(new OpenCreateOrganizationAction(joinOrganizationViewModel));
        return Unit.INSTANCE;
    }
}
