/*
 * Stores the item list, count, four long time values, a FabMenuState and alpha, so that
 * SwitchComposables.updateScreen can be invoked again with a fresh composer.
 */
package app.ui.avatar;

import java.util.ArrayList;

import composables.SwitchComposables;

import n1.b0_2;

import app.coroutines.util.n0_2;

public final class ScreenUpdateLambda implements fo.m {
    /**
     * The ArrayList is held by reference, so changes the caller makes to it later show up in the
     * next invoke.
     */
    public final ArrayList items;
    public final int count;
    public final long startTime;
    public final long endTime;
    public final long timestamp;
    public final long duration;
    public final FabMenuState config;
    public final float alpha;
    /**
     * Only changedFlags feeds the flags argument. invoke forces its lowest bit on, so 0 becomes 1
     * and 3 stays 3.
     */
    public final int changedFlags;

    public ScreenUpdateLambda(ArrayList items, int count, long startTime, long endTime, long timestamp, long duration, FabMenuState config, float alpha, int changedFlags) {
        this.items = items;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
        this.timestamp = timestamp;
        this.duration = duration;
        this.config = config;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        n1.p_2 composer = (n1.p_2) composerObj;
        ((Integer) changed).intValue();
        SwitchComposables.updateScreen(items, count, startTime, endTime, timestamp, duration, config, alpha, composer, b0_2.J(changedFlags | 1));
        return n0_2.a;
    }
}
