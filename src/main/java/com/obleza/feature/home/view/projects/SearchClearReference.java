/*
 * Clear callback in the starting search state. invoke sets the term to an empty string through
 * onSearchTextChanged, which also swaps in the Alt references.
 */
package com.obleza.feature.home.view.projects;

import functions.ZeroArgFunction;

import kotlinbase.KotlinUnit;

import kotlinjvm.BoundFunctionReference;

public final class SearchClearReference extends BoundFunctionReference implements ZeroArgFunction {
    public SearchClearReference(Object obj) {
        super(0, obj, AllListViewModel.class, "onSearchClear", "onSearchClear()V", 0);
    }

    @Override // functions.ZeroArgFunction
    public final Object invoke() {
        ((AllListViewModel) this.receiver).onSearchTextChanged("");
        return KotlinUnit.INSTANCE;
    }
}
