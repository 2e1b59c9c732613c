/*
 * Factory for flat-map spliterators over longs; the first spliterator is cast to
 * Spliterator.OfLong, so another spliterator kind throws ClassCastException.
 */
package com.google.common.collect;

import j$.util.Spliterator;

import java.util.function.Function;

public final class u0_2 implements CollectSpliterators.FlatMapSpliterator.Factory {
    @Override
    public final Spliterator newFlatMapSpliterator(Spliterator spliterator, Spliterator spliterator2, Function function, int i, long j) {
        return new CollectSpliterators.FlatMapSpliteratorOfLong<>((Spliterator.OfLong) spliterator, spliterator2, function, i, j);
    }
}
