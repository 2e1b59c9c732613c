/*
 * Supplies the tracker's starting feature state: z() treats the inherited x as a TrackerViewModel,
 * throwing if it is null, and returns TrackingFeatureState(0).
 */
package com.obleza.feature.tracker;

import trackerui.TrackingFeatureState;

import xo.i_2;

public final class DefaultFeatureStateSupplier extends i_2 implements wo.a_2 {
    @Override
    public final Object z() {
        ((TrackerViewModel) x).getClass();
        return new TrackingFeatureState(0);
    }

    public DefaultFeatureStateSupplier(Object receiver) {
        super(0, receiver, TrackerViewModel.class, "defaultFeatureState", "defaultFeatureState()Lcom/obleza/feature/tracker/TrackingFeatureState;", 0);
    }
}
