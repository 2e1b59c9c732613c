/*
 * Runnable bound to one captured object d. Kind 0 passes d as an IntStream array to Streams.e, and
 * kind 1 closes d as a single LongStream. Every other kind passes d as a Stream array to
 * Streams.a.
 */
package com.google.common.collect;

import j$.util.stream.IntStream;
import j$.util.stream.LongStream;
import j$.util.stream.Stream;

public final class i2_2 implements Runnable {

    // Selects which of the shared lambda bodies runs
    public final int c;
    public final Object d;

    public i2_2(Object argument, int kind) {
        c = kind;
        d = argument;
    }

    @Override
    public final void run() {
        switch (c) {
            case 0:
                Streams.e((IntStream[]) d);
                return;
            case 1:
                ((LongStream) d).close();
                return;
            default:
                Streams.a((Stream[]) d);
                return;
        }
    }
    
}
