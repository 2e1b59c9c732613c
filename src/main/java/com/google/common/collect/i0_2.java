/*
 * Binds a Function and a ToIntFunction, fixed at construction, into a BiConsumer. Each accept
 * forwards them to CollectCollectors.g, together with the container cast to Multiset and the
 * streamed element. The first argument must be a Multiset, or the cast fails.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class i0_2 implements BiConsumer {

    public final Function a;
    public final ToIntFunction b;

    public i0_2(Function argument0, ToIntFunction argument1) {
        this.a = argument0;
        this.b = argument1;
    }

    @Override
    public final void accept(Object argument0, Object argument1) {
        CollectCollectors.g(a, b, (Multiset) argument0, argument1);
    }

    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer$_CC.$default$andThen(this, consumer);
    }
    
}
