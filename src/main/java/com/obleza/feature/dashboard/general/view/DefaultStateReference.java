/*
 * Bound reference to DashboardViewModel's defaultState, passed to newStateCreator as the starting
 * value for the primary content flow. Each invoke copies TabContentState.DEFAULT with a new
 * TabContentCallback bound to the receiver view model.
 */
package com.obleza.feature.dashboard.general.view;

import dashboardmodel.TabContentCallback;
import dashboardmodel.TabContentState;

import functions.ZeroArgFunction;

import kotlinjvm.BoundFunctionReference;

public final class DefaultStateReference extends BoundFunctionReference implements ZeroArgFunction {
    public DefaultStateReference(Object obj) {
        super(0, obj, DashboardViewModel.class, "defaultState", "defaultState()Lcom/obleza/feature/dashboard/general/view/DashboardModel$TabContentState;", 0);
    }

    @Override // functions.ZeroArgFunction
    public final Object invoke() {
        // The cast fails with a ClassCastException for a receiver that is not a
        // DashboardViewModel, and getClass fails on a null one.
        final DashboardViewModel dashboardViewModel = (DashboardViewModel) this.receiver;
        dashboardViewModel.getClass();
        return TabContentState.copyWith(TabContentState.DEFAULT, null, null, new TabContentCallback(dashboardViewModel), 3);
    }
}
