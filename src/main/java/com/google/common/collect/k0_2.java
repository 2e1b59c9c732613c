/*
 * Supplier that creates a starting container from a captured object b. Kind 0 hands b, as a
 * BinaryOperator, to CollectCollectors.y. Any other kind calls build on b as a
 * ListMultimapBuilder, which yields a new multimap per call.
 */
package com.google.common.collect;

import java.util.function.BinaryOperator;
import java.util.function.Supplier;

public final class k0_2 implements Supplier {

    // Selects which of the shared lambda bodies runs
    public final int a;
    public final Object b;

    public k0_2(Object argument, int kind) {
        a = kind;
        b = argument;
    }

    @Override
    public final Object get() {
        switch (a) {
            case 0:
                return CollectCollectors.y((BinaryOperator) b);
            default:
                return ((MultimapBuilder.ListMultimapBuilder) b).build();
        }
    }
    
}
