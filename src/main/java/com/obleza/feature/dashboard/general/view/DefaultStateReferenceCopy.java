/*
 * Has the same reference and body as DefaultStateReference. It is passed for the secondary content
 * flow, so each flow gets its own provider instance. invoke returns the default content state with
 * a new TabContentCallback for the receiver.
 */
package com.obleza.feature.dashboard.general.view;

import dashboardmodel.TabContentCallback;
import dashboardmodel.TabContentState;

import functions.ZeroArgFunction;

import kotlinjvm.BoundFunctionReference;

public final class DefaultStateReferenceCopy extends BoundFunctionReference implements ZeroArgFunction {
    public DefaultStateReferenceCopy(Object obj) {
        super(0, obj, DashboardViewModel.class, "defaultState", "defaultState()Lcom/obleza/feature/dashboard/general/view/DashboardModel$TabContentState;", 0);
    }

    @Override // functions.ZeroArgFunction
    public final Object invoke() {
        final DashboardViewModel dashboardViewModel = (DashboardViewModel) this.receiver;
        dashboardViewModel.getClass();
        // Each call creates a new callback, so two calls never share one.
        return TabContentState.copyWith(TabContentState.DEFAULT, null, null, new TabContentCallback(dashboardViewModel), 3);
    }
}
