/*
 * Forwards each input, together with the function captured at construction, to CollectCollectors.k
 * and returns that method's result.
 */
package com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class t_2 implements Function {
    /**
     * Wrapped function, passed as the first argument on every call.
     */
    public final Function a;

    @Override
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }

    public t_2(Function function) {
        this.a = function;
    }

    @Override
    public final Object apply(Object obj) {
        return CollectCollectors.k(this.a, obj);
    }
}
