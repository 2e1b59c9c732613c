/*
 * Accumulator BiConsumer that carries two Functions fixed at construction. For each element it
 * forwards them, with the container and the element, to a CollectCollectors helper picked by kind.
 * Kind 0 needs an ImmutableRangeMap.Builder container, and every other kind needs an
 * ImmutableMap.Builder.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class i_2 implements BiConsumer {

    // Selects which of the shared lambda bodies runs
    public final int a;
    public final Function b;
    public final Function c;

    public i_2(Function argument0, Function argument1, int kind) {
        a = kind;
        b = argument0;
        c = argument1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object argument0, Object argument1) {
        switch (a) {
            case 0:
                // The functions go in constructor order, b then c, so swapping the constructor
                // arguments swaps them in the helper call.
                CollectCollectors.h(b, c, (ImmutableRangeMap.Builder) argument0, argument1);
                return;
            default:
                CollectCollectors.q(b, c, (ImmutableMap.Builder) argument0, argument1);
                return;
        }
    }

    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer$_CC.$default$andThen(this, consumer);
    }
    
}
