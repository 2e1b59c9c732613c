/*
 * Supplies one of four merge operations as a BinaryOperator, chosen by the constructor's integer,
 * for joining two partial results. Kinds 0 and 1 pass both arguments to static CollectCollectors
 * helpers. Kind 2 and the default call combine on the first argument with the second and return
 * what combine returns. Both arguments must be the type the kind names, or the cast throws
 * ClassCastException.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class h0_2 implements BinaryOperator {

    // Selects which of the shared lambda bodies runs
    public final int a;

    public h0_2(int kind) {
        a = kind;
    }

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object apply(Object argument0, Object argument1) {
        switch (a) {
            case 0:
                return CollectCollectors.z(argument0, argument1);
            case 1:
                return CollectCollectors.p((Multimap) argument0, (Multimap) argument1);
            case 2:
                return ((MoreCollectors.ToOptionalState) argument0).combine((MoreCollectors.ToOptionalState) argument1);
            default:
                return ((ImmutableRangeMap.Builder) argument0).combine((ImmutableRangeMap.Builder) argument1);
        }
    }
    
}
