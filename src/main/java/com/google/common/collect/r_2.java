/*
 * Converts one input object into a finished value, with the conversion chosen by the int given at
 * construction. Most cases call build or buildOrThrow on a Guava builder, one wraps a boxed
 * Integer and the rest hand off to helper methods. The selector never changes after construction,
 * so one instance always applies the same conversion.
 */
package com.google.common.collect;

import j$.util.OptionalInt;
import j$.util.Spliterator;
import j$.util.function.Function$_CC;

import java.util.TreeMap;
import java.util.function.Function;

public final class r_2 implements Function {
    /**
     * Selector read on each apply call; values 0 to 6 pick a case, and every other value, negative
     * ones included, reaches the table-builder default.
     */
    public final int a;

    @Override
    public Function andThen(Function function) {
        int a = this.a;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public Function compose(Function function) {
        int a = this.a;
        return Function$_CC.$default$compose(this, function);
    }

    public r_2(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return CollectCollectors.s((Multiset) obj);
            case 1:
                return ((ImmutableBiMap.Builder) obj).buildOrThrow();
            case 2:
                return ((ImmutableRangeSet.Builder) obj).build();
            case 3:
                return ImmutableSortedMap.copyOfSorted((TreeMap) obj);
            case 4:
                return ((ImmutableSortedSet.Builder) obj).build();
            case 5:
                // Unboxing the Integer means a null input throws NullPointerException here instead
                // of producing an optional.
                return OptionalInt.of((Integer) obj);
            case 6:
                return Streams.h((Spliterator) obj);
            default:
                return ((ImmutableTable.Builder) obj).buildOrThrow();
        }
    }
}
