/*
 * Accumulator BiConsumer that adds each streamed element to the ImmutableSet.Builder passed as its
 * first argument. andThen uses the interface default.
 */
package com.google.common.collect;

import java.util.function.BiConsumer;

public final class j_2 implements BiConsumer {

    @Override
    public final void accept(Object builder, Object element) {
        ((ImmutableSet.Builder) builder).add(element);
    }

    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer.super.andThen(consumer);
    }
    
}
