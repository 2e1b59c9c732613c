/*
 * IntConsumer that forwards each primitive int to CollectSpliterators$1WithCharacteristics.b,
 * together with the Consumer and IntFunction fixed at construction. It matches o0_2 apart from the
 * helper it calls.
 */
package com.google.common.collect;

import j$.util.function.IntConsumer$_CC;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class p0_2 implements IntConsumer {

    public final Consumer a;
    public final IntFunction b;

    public p0_2(Consumer argument0, IntFunction argument1) {
        this.a = argument0;
        this.b = argument1;
    }

    @Override
    public final void accept(int argument) {
        CollectSpliterators$1WithCharacteristics.b(a, b, argument);
    }

    public IntConsumer andThen(IntConsumer consumer) {
        return IntConsumer$_CC.$default$andThen(this, consumer);
    }
    
}
