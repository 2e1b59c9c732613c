/*
 * BiFunction that puts its two arguments, in call order, into a new Streams.TemporaryPair. Every
 * call allocates a separate pair.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class j2_2 implements BiFunction {

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object argument0, Object argument1) {
        return new Streams.TemporaryPair<>(argument0, argument1);
    }
    
}
