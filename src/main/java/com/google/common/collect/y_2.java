/*
 * Merges two containers of the same kind by calling combine on the first with the second and
 * returning combine's result. Selector 0 handles EnumMapAccumulator, and any other value handles
 * ImmutableListMultimap.Builder.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class y_2 implements BinaryOperator {
    public final int a;

    @Override
    public BiFunction andThen(Function function) {
        int a = this.a;
        return BiFunction$_CC.$default$andThen(this, function);
    }

    public y_2(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                // Both arguments must be of the type the selector implies; a mismatch throws
                // ClassCastException.
                return ((CollectCollectors.EnumMapAccumulator) obj).combine((CollectCollectors.EnumMapAccumulator) obj2);
            default:
                return ((ImmutableListMultimap.Builder) obj).combine((ImmutableListMultimap.Builder) obj2);
        }
    }
}
