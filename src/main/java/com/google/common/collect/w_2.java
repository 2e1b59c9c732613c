/*
 * Returns a value from each get call: selector 0 calls CollectCollectors.n, and every other value
 * returns a new ImmutableRangeSet builder.
 */
package com.google.common.collect;

import java.util.function.Supplier;

public final class w_2 implements Supplier {
    public final int a;

    public w_2(int i) {
        this.a = i;
    }

    @Override
    public final Object get() {
        switch (this.a) {
            case 0:
                return CollectCollectors.n();
            default:
                return ImmutableRangeSet.builder();
        }
    }
}
