/*
 * Finishing Function chosen by kind. Kind 0 passes a MoreCollectors.ToOptionalState to
 * MoreCollectors.b. Every other kind builds the ImmutableSet.Builder it receives, so elements
 * added twice, such as "x" and "x", appear once in the resulting set.
 */
package com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class r1_2 implements Function {

    // Selects which of the shared lambda bodies runs
    public final int a;

    public r1_2(int kind) {
        a = kind;
    }

    @Override
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object argument) {
        switch (a) {
            case 0:
                return MoreCollectors.b((MoreCollectors.ToOptionalState) argument);
            default:
                return ((ImmutableSet.Builder) argument).build();
        }
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
    
}
