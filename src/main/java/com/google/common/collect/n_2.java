/*
 * Combiner that joins two partial results, with kind choosing among six merges. Kinds 0 and 1 send
 * Multimap or Multiset pairs to CollectCollectors helpers. Kind 2 passes untyped values to
 * TableCollectors.d. Kinds 3 to 5 call combine on the first of two builders of one immutable type.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class n_2 implements BinaryOperator {

    // Selects which of the shared lambda bodies runs
    public final int a;

    public n_2(int kind) {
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
                return CollectCollectors.x((Multimap) argument0, (Multimap) argument1);
            case 1:
                return CollectCollectors.t((Multiset) argument0, (Multiset) argument1);
            case 2:
                return TableCollectors.d(argument0, argument1);
            case 3:
                return ((ImmutableBiMap.Builder) argument0).combine((ImmutableBiMap.Builder) argument1);
            case 4:
                return ((ImmutableRangeSet.Builder) argument0).combine((ImmutableRangeSet.Builder) argument1);
            // Kind 5 and any kind outside 0 to 4 land here, so a bad kind is treated as
            // ImmutableSortedSet builders.
            default:
                return ((ImmutableSortedSet.Builder) argument0).combine((ImmutableSortedSet.Builder) argument1);
        }
    }
    
}
