/*
 * Accumulator that holds three Functions and a BinaryOperator fixed at construction. For each
 * element it forwards all four, in constructor order, to TableCollectors.c, with the Table
 * container and the element. The first accept argument must be a Table, or the cast throws
 * ClassCastException.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class r2_2 implements BiConsumer {

    public final Function a;
    public final Function b;
    public final Function c;
    public final BinaryOperator d;

    public r2_2(Function argument0, Function argument1, Function argument2, BinaryOperator argument3) {
        this.a = argument0;
        this.b = argument1;
        this.c = argument2;
        this.d = argument3;
    }

    @Override
    public final void accept(Object argument0, Object argument1) {
        TableCollectors.c(a, b, c, d, (Table) argument0, argument1);
    }

    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer$_CC.$default$andThen(this, consumer);
    }

}
