/*
 * Finishing Function chosen by kind. Kind 0 copies a ListMultimap into an ImmutableListMultimap.
 * Kind 1 builds an ImmutableMap.Builder through buildOrThrow, which throws
 * IllegalArgumentException on a duplicate key. Any other kind passes a Spliterator.OfInt to
 * Streams.c.
 */
package com.google.common.collect;

import j$.util.Spliterator;
import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class q_2 implements Function {

    // Selects which of the shared lambda bodies runs
    public final int a;

    public q_2(int kind) {
        a = kind;
    }

    @Override
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object apply(Object argument) {
        switch (a) {
            case 0:
                return ImmutableListMultimap.copyOf((ListMultimap) argument);
            case 1:
                return ((ImmutableMap.Builder) argument).buildOrThrow();
            default:
                return Streams.c((Spliterator.OfInt) argument);
        }
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
    
}
