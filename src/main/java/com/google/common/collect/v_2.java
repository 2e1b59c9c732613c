package com.google.common.collect;

import com.google.common.base.Preconditions;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

/**
 * Consumer that only rejects null with NullPointerException; non-null values are otherwise
 * ignored.
 */
public final class v_2 implements Consumer {
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    @Override
    public final void accept(Object obj) {
        Preconditions.checkNotNull(obj);
    }
}
