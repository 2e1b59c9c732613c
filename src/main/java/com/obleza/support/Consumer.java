/*
 * A one-method callback with andThen, which runs this consumer and then after on the same value.
 */
package com.obleza.support;

import java.util.Objects;

public interface Consumer<T> {

    void accept(T t);

    default Consumer<T> andThen(Consumer<? super T> after) {
        Objects.requireNonNull(after);
        return (T t) -> { accept(t); after.accept(t); };
    }

}
