/*
 * Captures the arguments of one RatingItem call and replays it when invoked with a composer. The
 * arguments are two ints, a MapState, a float and a callback. The second invoke argument must be
 * an Integer, because it is cast and unboxed.
 */
package app.compose.wrappers;

import app.form2.MapState;

import kotlin.jvm.functions.Function1;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class IntSlotLambda implements fo.m {
    public final int alpha;
    public final int beta;
    public final MapState gamma;
    public final float delta;
    public final Function1 epsilon;
    public final int zeta;

    public IntSlotLambda(int first, int second, MapState mapState, float value, Function1 callback, int changed) {
        this.alpha = first;
        this.beta = second;
        this.gamma = mapState;
        this.delta = value;
        this.epsilon = callback;
        this.zeta = changed;
    }

    @Override // fo.m
    public final Object invoke(Object composer, Object composeIn) {
        p_2 c = (p_2) composer;
        ((Integer) composeIn).intValue();
        // Or-ing with 1 always sets the lowest bit of zeta before J: zeta = 0 gives 1, and zeta =
        // 6 gives 7.
        int updatedFlags = b0_2.J(this.zeta | 1);
        RateBannerKt.RatingItem(this.alpha, this.beta, this.gamma, this.delta, this.epsilon, c, updatedFlags);
        return n0_2.a;
    }
}
