/*
 * Feeds one element into a container using the two captured functions, with the selector picking
 * the helper. Cases 0 and default both take an EnumMapAccumulator but call CollectCollectors.l and
 * CollectCollectors.A respectively. Case 1 calls CollectCollectors.B with an
 * ImmutableSortedMap.Builder.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class x_2 implements BiConsumer {
    /**
     * Any value other than 0 or 1 reaches the A case, so selectors 0 and 2 differ only in which
     * helper runs on the same accumulator type.
     */
    public final int a;
    public final Function b;
    public final Function c;

    @Override
    public BiConsumer andThen(BiConsumer biConsumer) {
        int a = this.a;
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    /**
     * Functions come first and the selector last, unlike the field order.
     */
    public x_2(Function function, Function function2, int i) {
        this.a = i;
        this.b = function;
        this.c = function2;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                CollectCollectors.l(this.b, this.c, (CollectCollectors.EnumMapAccumulator) obj, obj2);
                return;
            case 1:
                CollectCollectors.B(this.b, this.c, (ImmutableSortedMap.Builder) obj, obj2);
                return;
            default:
                CollectCollectors.A(this.b, this.c, (CollectCollectors.EnumMapAccumulator) obj, obj2);
                return;
        }
    }
}
