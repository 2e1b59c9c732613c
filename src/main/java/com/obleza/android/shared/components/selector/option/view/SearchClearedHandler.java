/*
 * Callback for clearing the search field: it resets the view-model's search term to the empty
 * string, which also refills the option list with every argument option through setSearchTerm and
 * filterOptions.
 */
package com.obleza.android.shared.components.selector.option.view;

import core.Unit;

import functions.Function0;

import internal.FunctionReference;

public final class SearchClearedHandler extends FunctionReference implements Function0 {
    public SearchClearedHandler(Object obj) {
        super(0, obj, FormOptionSelectorViewModel.class, "onSearchCleared", "onSearchCleared()V", 0);
    }

    @Override // functions.Function0
    public final Object invoke() {
        ((FormOptionSelectorViewModel) this.receiver).setSearchTerm("");
        return Unit.INSTANCE;
    }
}
