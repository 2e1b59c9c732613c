/*
 * Exposes ImmutableSortedMultiset.d as a ToIntFunction, handing it each value unchanged.
 */
package com.google.common.collect;

import java.util.function.ToIntFunction;

public final class h1_2 implements ToIntFunction {

    @Override
    public final int applyAsInt(Object value) {
        return ImmutableSortedMultiset.d(value);
    }
    
}
