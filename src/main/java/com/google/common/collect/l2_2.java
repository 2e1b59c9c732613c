/*
 * Consumer that calls set with each element on the OptionalState fixed at construction, so every
 * call targets that one state object.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class l2_2 implements Consumer {

    public final OptionalState a;

    public l2_2(OptionalState argument) {
        this.a = argument;
    }

    @Override
    public final void accept(Object argument) {
        a.set(argument);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
    
}
