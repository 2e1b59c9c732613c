/*
 * Adapts one of five finishing conversions to java.util.function.Function. The integer passed to
 * the constructor picks the conversion once, so one class can end several collectors. apply casts
 * its argument to the type that conversion expects and returns the result. andThen and compose
 * hand off to the j$ library's default implementations.
 */
package com.google.common.collect;

import j$.util.Spliterator;
import j$.util.function.Function$_CC;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class g_2 implements Function {

    // Selects which of the shared lambda bodies runs
    public final int a;

    public g_2(int kind) {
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
                return ((CollectCollectors.EnumSetAccumulator) argument).toImmutableSet();
            case 1:
                return ((TopKSelector) argument).topK();
            case 2:
                return ((ImmutableList.Builder) argument).build();
            case 3:
                return ImmutableMap.copyOf((LinkedHashMap) argument);
            // Every kind other than 0 to 3 lands here, negatives included, so kind 4 and kind 9
            // both treat the argument as a Spliterator.OfLong.
            default:
                return Streams.g((Spliterator.OfLong) argument);
        }
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
    
}
