/*
 * Produces a value from the stored comparator on each get call, with the selector deciding whether
 * CollectCollectors.a, CollectCollectors.m or ImmutableSortedMultiset.b receives it.
 */
package com.google.common.collect;

import java.util.Comparator;
import java.util.function.Supplier;

public final class u_2 implements Supplier {
    public final int a;
    public final Comparator b;

    /**
     * Arguments come comparator first, then selector; values other than 0 and 1 take the default.
     */
    public u_2(Comparator comparator, int i) {
        this.a = i;
        this.b = comparator;
    }

    @Override
    public final Object get() {
        switch (this.a) {
            case 0:
                return CollectCollectors.a(this.b);
            case 1:
                return CollectCollectors.m(this.b);
            default:
                return ImmutableSortedMultiset.b(this.b);
        }
    }
}
