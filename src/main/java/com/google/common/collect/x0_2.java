/*
 * Acts on each element as chosen by selector a. With 0 it forwards the element, with the stored
 * spliterator, to FlatMapSpliteratorOfPrimitive.d, and with any other value it adds the element to
 * the stored Collection.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.Collection;
import java.util.function.Consumer;

public final class x0_2 implements Consumer {
    public final int a;
    /**
     * Stored as Object; its real type must match the selector, or accept throws
     * ClassCastException.
     */
    public final Object b;

    @Override
    public Consumer andThen(Consumer consumer) {
        int a = this.a;
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    public x0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                CollectSpliterators.FlatMapSpliteratorOfPrimitive.d((CollectSpliterators.FlatMapSpliteratorOfPrimitive) this.b, obj);
                return;
            default:
                ((Collection) this.b).add(obj);
                return;
        }
    }
}
