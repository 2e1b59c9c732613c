/*
 * Consumer that passes each element to CollectSpliterators$1.a, with the downstream Consumer and
 * the Function fixed at construction. It matches m0_2 apart from the helper it calls.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;
import java.util.function.Function;

public final class n0_2 implements Consumer {

    public final Consumer a;
    public final Function b;

    public n0_2(Consumer argument0, Function argument1) {
        this.a = argument0;
        this.b = argument1;
    }

    @Override
    public final void accept(Object argument) {
        CollectSpliterators$1.a(a, b, argument);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
    
}
