/*
 * Function that holds a captured Function b. For each input it returns the result of a
 * CollectCollectors helper given b and that input. Kind 0 uses CollectCollectors.u, and any other
 * kind uses CollectCollectors.w.
 */
package com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class p_2 implements Function {

    // Selects which of the shared lambda bodies runs
    public final int a;
    public final Function b;

    public p_2(Function argument, int kind) {
        a = kind;
        b = argument;
    }

    @Override
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object argument) {
        switch (a) {
            case 0:
                return CollectCollectors.u(b, argument);
            default:
                return CollectCollectors.w(b, argument);
        }
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
    
}
