/*
 * Function that returns CollectCollectors.o applied to the Function captured at construction and
 * the current input. The captured function stays the same across calls, and andThen and compose
 * use the j$ defaults.
 */
package com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class o_2 implements Function {

    public final Function a;

    public o_2(Function argument) {
        this.a = argument;
    }

    @Override
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object argument) {
        return CollectCollectors.o(a, argument);
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
    
}
