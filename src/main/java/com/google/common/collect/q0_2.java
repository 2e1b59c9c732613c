/*
 * Consumer that forwards each element to the spliterator's static helper a, together with the
 * CollectSpliterators.FlatMapSpliterator and the downstream Consumer fixed at construction. The
 * helper thus gets the same spliterator and consumer for every element.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class q0_2 implements Consumer {

    public final CollectSpliterators.FlatMapSpliterator a;
    public final Consumer b;

    public q0_2(CollectSpliterators.FlatMapSpliterator argument0, Consumer argument1) {
        this.a = argument0;
        this.b = argument1;
    }

    @Override
    public final void accept(Object argument) {
        CollectSpliterators.FlatMapSpliterator.a(a, b, argument);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
    
}
