/*
 * Do-nothing action: z() just returns ko.l_2.a, and buildFeatureState passes its shared INSTANCE
 * into TrackerContent.
 */
package com.obleza.feature.tracker;

import xo.k_2;

public final class EmptyActionA extends k_2 implements wo.a_2 {
    public static final EmptyActionA INSTANCE = new EmptyActionA();

    public EmptyActionA() {
        super(0);
    }

    @Override
    public final Object z() {
        return ko.l_2.a;
    }
}
