/*
 * Third click reference built by buildFeatureState; z() calls emitViewProjects on x as a
 * TrackerViewModel and returns ko.l_2.a.
 */
package com.obleza.feature.tracker;

import xo.i_2;

public final class ViewProjectsClickRefC extends i_2 implements wo.a_2 {
    @Override
    public final Object z() {
        TrackerViewModel.emitViewProjects((TrackerViewModel) x);
        return ko.l_2.a;
    }

    public ViewProjectsClickRefC(Object receiver) {
        super(0, receiver, TrackerViewModel.class, "onViewProjectsClicked", "onViewProjectsClicked()V", 0);
    }
}
