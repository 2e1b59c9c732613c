/*
 * Hands each element and an ImmutableTable.Builder to TableCollectors.h, together with the three
 * functions captured at construction; unlike the collector-state variant, no merge operator is
 * involved.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class v2_2 implements BiConsumer {
    public final Function a;
    public final Function b;
    public final Function c;

    @Override
    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    /**
     * Functions are stored in argument order and passed to TableCollectors.h in that same order.
     */
    public v2_2(Function function, Function function2, Function function3) {
        this.a = function;
        this.b = function2;
        this.c = function3;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        Function function = this.a;
        Function function2 = this.b;
        Function function3 = this.c;
        // The first argument must be an ImmutableTable.Builder, or the cast throws
        // ClassCastException.
        TableCollectors.h(function, function2, function3, (ImmutableTable.Builder) obj, obj2);
    }
}
