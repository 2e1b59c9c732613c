/*
 * Adapts one captured CollectCollectors.EnumMapAccumulator to a key-value BiConsumer. Each accept
 * puts the pair into that same shared accumulator. The key must be an Enum, or the cast fails.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class l0_2 implements BiConsumer {

    public final CollectCollectors.EnumMapAccumulator a;

    public l0_2(CollectCollectors.EnumMapAccumulator argument) {
        this.a = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object argument0, Object argument1) {
        a.put((Enum) argument0, argument1);
    }

    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer$_CC.$default$andThen(this, consumer);
    }
    
}
