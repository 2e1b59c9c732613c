/*
 * Combines two ImmutableTableCollectorState values through TableCollectors.e, passing along the
 * operator held in the field, and returns whatever that method returns.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class u2_2 implements BinaryOperator {
    public final BinaryOperator a;

    @Override
    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    public u2_2(BinaryOperator binaryOperator) {
        this.a = binaryOperator;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        BinaryOperator binaryOperator = this.a;
        // Both arguments are cast to ImmutableTableCollectorState, so a mismatched state type
        // fails here with ClassCastException.
        return TableCollectors.e(binaryOperator, (TableCollectors.ImmutableTableCollectorState) obj, (TableCollectors.ImmutableTableCollectorState) obj2);
    }
}
