/*
 * Supplier of starting containers. Kind 0 returns a new MoreCollectors.ToOptionalState, and kind 1
 * returns whatever TableCollectors.f gives. Any other kind returns a new empty LinkedHashMap,
 * which keeps insertion order.
 */
package com.google.common.collect;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class n1_2 implements Supplier {

    // Selects which of the shared lambda bodies runs
    public final int a;

    public n1_2(int kind) {
        a = kind;
    }

    @Override
    public final Object get() {
        switch (a) {
            case 0:
                return new MoreCollectors.ToOptionalState();
            case 1:
                return TableCollectors.f();
            default:
                return new LinkedHashMap<>();
        }
    }
    
}
