/*
 * Factory for flat-map spliterators over objects; unlike the primitive factories it does no cast
 * and passes all five arguments straight through.
 */
package com.google.common.collect;

import j$.util.Spliterator;

import java.util.function.Function;

public final class v0_2 implements CollectSpliterators.FlatMapSpliterator.Factory {
    @Override
    public final Spliterator newFlatMapSpliterator(Spliterator spliterator, Spliterator spliterator2, Function function, int i, long j) {
        return new CollectSpliterators.FlatMapSpliteratorOfObject<>(spliterator, spliterator2, function, i, j);
    }
}
