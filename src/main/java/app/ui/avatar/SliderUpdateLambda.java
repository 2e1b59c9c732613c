/*
 * Captures a track, a value, start and end longs and a fraction, and replays
 * AvatarComponentsKt.CircleProgressGauge with them on each invoke.
 */
package app.ui.avatar;

import n1.b0_2;

import app.coroutines.util.n0_2;

public final class SliderUpdateLambda implements fo.m {
    public final a2.s_2 track;
    public final float value;
    public final long startMs;
    public final long endMs;
    public final float fraction;

    public SliderUpdateLambda(a2.s_2 track, float value, long startMs, long endMs, float fraction, int flags) {
        this.track = track;
        this.value = value;
        this.startMs = startMs;
        this.endMs = endMs;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        n1.p_2 composer = (n1.p_2) composerObj;
        ((Integer) changed).intValue();
        // The flags argument is a fixed constant, the same on every call regardless of the
        // captured values.
        AvatarComponentsKt.CircleProgressGauge(track, value, startMs, endMs, fraction, composer, b0_2.J(24583));
        return n0_2.a;
    }
}
