/*
 * Always yields null from z(); TrackerViewModel passes INSTANCE to ViewModelStateFactory when
 * creating trackerState.
 */
package com.obleza.feature.tracker;

import xo.k_2;

public final class NullProvider extends k_2 implements wo.a_2 {
    public static final NullProvider INSTANCE = new NullProvider();

    public NullProvider() {
        super(0);
    }

    @Override
    public final Object z() {
        return null;
    }
}
