/*
 * Checks only that its argument is not null: Preconditions.checkNotNull throws
 * NullPointerException on null and otherwise does nothing with the value.
 */
package com.google.common.collect;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class v_2 implements Consumer {
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        Preconditions.checkNotNull(obj);
    }
}
