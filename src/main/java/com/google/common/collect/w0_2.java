/*
 * Forwards each element, with the captured flat-map spliterator and the extra object b, to
 * FlatMapSpliteratorOfPrimitive.c. It keeps no state of its own beyond these two fields.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class w0_2 implements Consumer {
    public final CollectSpliterators.FlatMapSpliteratorOfPrimitive a;
    /**
     * Second argument to c, fixed at construction and shared by every accept call.
     */
    public final Object b;

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    public w0_2(CollectSpliterators.FlatMapSpliteratorOfPrimitive flatMapSpliteratorOfPrimitive, Object obj) {
        this.a = flatMapSpliteratorOfPrimitive;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj) {
        CollectSpliterators.FlatMapSpliteratorOfPrimitive.c(this.a, this.b, obj);
    }
}
