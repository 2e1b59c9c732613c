/*
 * Merge operator picked by kind. Kind 0 and the default both take two Multisets but pass them to
 * different static helpers. Kind 1 calls combine on the first ImmutableSetMultimap.Builder with
 * the second and returns the result.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class j0_2 implements BinaryOperator {

    // Selects which of the shared lambda bodies runs
    public final int a;

    public j0_2(int kind) {
        a = kind;
    }

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object argument0, Object argument1) {
        switch (a) {
            case 0:
                return CollectCollectors.c((Multiset) argument0, (Multiset) argument1);
            case 1:
                return ((ImmutableSetMultimap.Builder) argument0).combine((ImmutableSetMultimap.Builder) argument1);
            // Any kind other than 0 or 1 reaches this branch, so an out-of-range kind uses
            // ImmutableSortedMultiset.f.
            default:
                return ImmutableSortedMultiset.f((Multiset) argument0, (Multiset) argument1);
        }
    }
    
}
