/*
 * Converts one input as picked by the selector. Selector 0 turns an EnumMapAccumulator into an
 * immutable map, 1 copies a SetMultimap into an ImmutableSetMultimap, 2 builds an
 * ImmutableListMultimap builder, and any other value hands an Optional to Comparators.a.
 */
package com.google.common.collect;

import j$.util.Optional;
import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class z_2 implements Function {
    /**
     * Selector fixed at construction; values outside 0 to 2 all reach the Comparators.a case.
     */
    public final int a;

    @Override
    public Function andThen(Function function) {
        int a = this.a;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public Function compose(Function function) {
        int a = this.a;
        return Function$_CC.$default$compose(this, function);
    }

    public z_2(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return ((CollectCollectors.EnumMapAccumulator) obj).toImmutableMap();
            case 1:
                return ImmutableSetMultimap.copyOf((SetMultimap) obj);
            case 2:
                return ((ImmutableListMultimap.Builder) obj).build();
            default:
                // Optional here is the j$.util type imported above, not java.util.Optional, so the
                // input must be that type.
                return Comparators.a((Optional) obj);
        }
    }
}
