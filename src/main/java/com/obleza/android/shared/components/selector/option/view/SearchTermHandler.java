/*
 * Callback for typed search text: it rejects a null term, then passes it to the view-model's
 * setSearchTerm, which stores the term in state and narrows the option list to labels containing
 * it, ignoring case.
 */
package com.obleza.android.shared.components.selector.option.view;

import core.Unit;

import functions.Function1;

import internal.FunctionReference;
import internal.KotlinIntrinsics;

public final class SearchTermHandler extends FunctionReference implements Function1 {
    public SearchTermHandler(Object obj) {
        super(1, obj, FormOptionSelectorViewModel.class, "onSearchTermChanged",
                "onSearchTermChanged(Ljava/lang/String;)V", 0);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        KotlinIntrinsics.checkNotNullParameter(p0, "p0");
        ((FormOptionSelectorViewModel) this.receiver).setSearchTerm(p0);
        return Unit.INSTANCE;
    }
}
