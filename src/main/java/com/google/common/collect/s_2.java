/*
 * Converts one input into a finished value, with the conversion fixed by the constructor's int.
 * Selector 0 builds an ImmutableRangeMap builder, 1 builds an ImmutableSetMultimap builder, 2
 * hands a double spliterator to Streams.b, and any other value wraps a boxed Long.
 */
package com.google.common.collect;

import j$.util.OptionalLong;
import j$.util.Spliterator;
import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class s_2 implements Function {
    /**
     * Selector; values outside 0 to 2 all reach the default case.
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

    public s_2(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return ((ImmutableRangeMap.Builder) obj).build();
            case 1:
                return ((ImmutableSetMultimap.Builder) obj).build();
            case 2:
                return Streams.b((Spliterator.OfDouble) obj);
            default:
                // A null Long throws NullPointerException on unboxing.
                return OptionalLong.of((Long) obj);
        }
    }
}
