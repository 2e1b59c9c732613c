/*
 * Runnable bound to one captured object d. Kind 0 closes d as a single IntStream, and every other
 * kind passes d as a LongStream array to Streams.f. The kind must match d's type, or run throws
 * ClassCastException.
 */
package com.google.common.collect;

import j$.util.stream.IntStream;
import j$.util.stream.LongStream;

public final class m2_2 implements Runnable {

    // Selects which of the shared lambda bodies runs
    public final int c;
    public final Object d;

    public m2_2(Object argument, int kind) {
        c = kind;
        d = argument;
    }

    @Override
    public final void run() {
        switch (c) {
            case 0:
                ((IntStream) d).close();
                return;
            default:
                Streams.f((LongStream[]) d);
                return;
        }
    }
    
}
