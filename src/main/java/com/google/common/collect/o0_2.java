/*
 * IntConsumer that forwards each primitive int to CollectSpliterators$1WithCharacteristics.a,
 * together with the Consumer and IntFunction fixed at construction. The value arrives unboxed, so
 * it can never be null.
 */
package com.google.common.collect;

import j$.util.function.IntConsumer$_CC;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class o0_2 implements IntConsumer {

    public final Consumer a;
    public final IntFunction b;

    public o0_2(Consumer argument0, IntFunction argument1) {
        this.a = argument0;
        this.b = argument1;
    }

    @Override
    public final void accept(int argument) {
        CollectSpliterators$1WithCharacteristics.a(a, b, argument);
    }

    public IntConsumer andThen(IntConsumer consumer) {
        return IntConsumer$_CC.$default$andThen(this, consumer);
    }
    
}
