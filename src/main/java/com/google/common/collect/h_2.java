/*
 * Supplies a fresh builder on each get call. Kind 0 gives an ImmutableList.Builder, and every
 * other kind gives an ImmutableSet.Builder.
 */
package com.google.common.collect;

import java.util.function.Supplier;

public final class h_2 implements Supplier {

    // Selects which of the shared lambda bodies runs
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ImmutableList.builder();
            default:
                return ImmutableSet.builder();
        }
    }
    
}
