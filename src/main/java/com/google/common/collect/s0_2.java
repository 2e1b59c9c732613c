/*
 * Factory for flat-map spliterators over doubles; the first spliterator is cast to
 * Spliterator.OfDouble, so any other kind throws ClassCastException.
 */
package com.google.common.collect;

import j$.util.Spliterator;

import java.util.function.Function;

public final class s0_2 implements CollectSpliterators.FlatMapSpliterator.Factory {
    @Override
    public final Spliterator newFlatMapSpliterator(Spliterator spliterator, Spliterator spliterator2, Function function, int i, long j) {
        return new CollectSpliterators.FlatMapSpliteratorOfDouble<>((Spliterator.OfDouble) spliterator, spliterator2, function, i, j);
    }
}
