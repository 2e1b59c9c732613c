/*
 * Another do-nothing action whose z() returns ko.l_2.a; its INSTANCE fills a TrackerContent slot
 * in buildFeatureState.
 */
package com.obleza.feature.tracker;

import xo.k_2;

public final class EmptyActionB extends k_2 implements wo.a_2 {
    public static final EmptyActionB INSTANCE = new EmptyActionB();

    public EmptyActionB() {
        super(0);
    }

    @Override
    public final Object z() {
        return ko.l_2.a;
    }
}
