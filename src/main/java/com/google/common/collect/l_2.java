/*
 * Accumulator BiConsumer that adds each streamed Range to the ImmutableRangeSet.Builder given as
 * its first argument. Elements that are not Ranges fail the cast.
 */
package com.google.common.collect;

import java.util.function.BiConsumer;

public final class l_2 implements BiConsumer {

    @Override
    public final void accept(Object builder, Object range) {
        ((ImmutableRangeSet.Builder) builder).add((Range) range);
    }

    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer.super.andThen(consumer);
    }
    
}
