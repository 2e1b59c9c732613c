/*
 * Accumulator BiConsumer that calls add with each streamed element on the
 * MoreCollectors.ToOptionalState given as its first argument. It mutates that state in place and
 * returns nothing.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class o1_2 implements BiConsumer {

    @Override
    public final void accept(Object argument0, Object argument1) {
        ((MoreCollectors.ToOptionalState) argument0).add(argument1);
    }

    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer$_CC.$default$andThen(this, consumer);
    }
    
}
