/*
 * Text-change callback held by search states that onSearchTextChanged builds; it forwards each new
 * term back to that same method.
 */
package com.obleza.feature.home.view.projects;

import functions.OneArgFunction;

import kotlinbase.KotlinUnit;

import kotlinjvm.BoundFunctionReference;
import kotlinjvm.KotlinIntrinsics;

public final class SearchTextChangeAltReference extends BoundFunctionReference implements OneArgFunction {
    public SearchTextChangeAltReference(Object obj) {
        super(1, obj, AllListViewModel.class, "onSearchTextChanged", "onSearchTextChanged(Ljava/lang/String;)V", 0);
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        // An argument that is not a String fails the cast with a ClassCastException; the string
        // then passes through checkNotNullParameter before it is forwarded.
        String p0 = (String) obj;
        KotlinIntrinsics.checkNotNullParameter(p0, "p0");
        ((AllListViewModel) this.receiver).onSearchTextChanged(p0);
        return KotlinUnit.INSTANCE;
    }
}
