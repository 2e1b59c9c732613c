/*
 * Clear callback held by search states that onSearchTextChanged builds. It is registered under the
 * name onSearchClear, but invoke calls onSearchTextChanged with an empty string.
 */
package com.obleza.feature.home.view.projects;

import functions.ZeroArgFunction;

import kotlinbase.KotlinUnit;

import kotlinjvm.BoundFunctionReference;

public final class SearchClearAltReference extends BoundFunctionReference implements ZeroArgFunction {
    public SearchClearAltReference(Object obj) {
        super(0, obj, AllListViewModel.class, "onSearchClear", "onSearchClear()V", 0);
    }

    @Override // functions.ZeroArgFunction
    public final Object invoke() {
        ((AllListViewModel) this.receiver).onSearchTextChanged("");
        return KotlinUnit.INSTANCE;
    }
}
