/*
 * Hands each incoming element to TableCollectors.a, along with the ImmutableTableCollectorState
 * being filled and the three functions and merge operator captured at construction. The class
 * holds no state beyond those four fields.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class t2_2 implements BiConsumer {
    public final Function a;
    public final Function b;
    public final Function c;
    public final BinaryOperator d;

    @Override
    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    /**
     * Constructor arguments map to a, b, c and d in order, and accept passes them to
     * TableCollectors.a in that same order, so reordering either side changes which function goes
     * where.
     */
    public t2_2(Function function, Function function2, Function function3, BinaryOperator binaryOperator) {
        this.a = function;
        this.b = function2;
        this.c = function3;
        this.d = binaryOperator;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        Function function = this.a;
        Function function2 = this.b;
        Function function3 = this.c;
        BinaryOperator binaryOperator = this.d;
        // The first argument must be an ImmutableTableCollectorState; anything else throws
        // ClassCastException before the call.
        TableCollectors.a(function, function2, function3, binaryOperator, (TableCollectors.ImmutableTableCollectorState) obj, obj2);
    }
}
