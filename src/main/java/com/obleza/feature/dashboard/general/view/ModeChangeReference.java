/*
 * Bound reference to DashboardViewModel.onModeChanged, carried by the tab control so that tab
 * changes reach the view model.
 */
package com.obleza.feature.dashboard.general.view;

import functions.OneArgFunction;

import kotlinbase.KotlinUnit;

import kotlinjvm.BoundFunctionReference;

public final class ModeChangeReference extends BoundFunctionReference implements OneArgFunction {
    public ModeChangeReference(Object obj) {
        super(1, obj, DashboardViewModel.class, "onModeChanged", "onModeChanged(I)V", 0);
    }

    /**
     * The argument is unboxed with intValue, so a Long 3 becomes 3 and a Double 2.9 becomes 2; an
     * argument that is not a Number fails the cast.
     */
    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        ((DashboardViewModel) this.receiver).onModeChanged(((Number) obj).intValue());
        return KotlinUnit.INSTANCE;
    }
}
