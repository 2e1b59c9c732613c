/*
 * Merges two Table values by passing them, with the operator held in the field, to
 * TableCollectors.g and returning its result; both arguments are cast to Table, so other types
 * throw ClassCastException.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class s2_2 implements BinaryOperator {
    /**
     * Operator supplied at construction and forwarded on every apply call.
     */
    public final BinaryOperator a;

    @Override
    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    public s2_2(BinaryOperator binaryOperator) {
        this.a = binaryOperator;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        BinaryOperator binaryOperator = this.a;
        return TableCollectors.g(binaryOperator, (Table) obj, (Table) obj2);
    }
}
