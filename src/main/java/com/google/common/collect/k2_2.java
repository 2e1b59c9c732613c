/*
 * Consumer that casts each element to Streams.TemporaryPair and forwards it, with the BiConsumer
 * captured at construction, to Streams.i. An element of another type throws ClassCastException.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class k2_2 implements Consumer {

    public final BiConsumer a;

    public k2_2(BiConsumer argument) {
        this.a = argument;
    }

    @Override
    public final void accept(Object argument) {
        Streams.i(a, (Streams.TemporaryPair) argument);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
    
}
