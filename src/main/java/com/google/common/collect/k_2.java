/*
 * Combiner that merges two builders of one type. It calls combine on the first with the second and
 * returns the result. Kind 0 merges ImmutableSet.Builder objects, and every other kind merges
 * ImmutableSortedMap.Builder objects. Both arguments must be builders of the type the kind names.
 */
package com.google.common.collect;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class k_2 implements BinaryOperator {

    // Selects which of the shared lambda bodies runs
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    public BiFunction andThen(Function function) {
        return BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object builder, Object other) {
        switch (kind) {
            case 0:
                return ((ImmutableSet.Builder) builder).combine((ImmutableSet.Builder) other);
            default:
                return ((ImmutableSortedMap.Builder) builder).combine((ImmutableSortedMap.Builder) other);
        }
    }
    
}
