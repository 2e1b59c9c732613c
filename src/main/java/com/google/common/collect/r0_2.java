/*
 * Consumer that passes each element to that spliterator's static helper b, with the
 * CollectSpliterators.FlatMapSpliterator captured at construction. Unlike q0_2, it carries no
 * downstream Consumer of its own.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class r0_2 implements Consumer {

    public final CollectSpliterators.FlatMapSpliterator a;

    public r0_2(CollectSpliterators.FlatMapSpliterator argument) {
        this.a = argument;
    }

    @Override
    public final void accept(Object argument) {
        CollectSpliterators.FlatMapSpliterator.b(a, argument);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
    
}
