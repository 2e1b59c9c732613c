/*
 * Holds every argument of one RateBannerKt.RatingRow call and replays that call when invoked with
 * a composer. The second invoke argument must be an Integer, because it is cast and unboxed. The
 * stored theta is combined with 1 and passed through b0_2.J before the call.
 */
package app.compose.wrappers;

import app.support.s_2;

import kotlin.jvm.functions.Function1;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class BooleanSlotLambda implements fo.m {
    public final s_2 alpha;
    public final int beta;
    public final int gamma;
    public final int delta;
    public final boolean epsilon;
    public final float zeta;
    public final Function1 eta;
    public final int theta;

    public BooleanSlotLambda(s_2 modifier, int first, int second, int third, boolean flag, float value, Function1 callback, int changed) {
        this.alpha = modifier;
        this.beta = first;
        this.gamma = second;
        this.delta = third;
        this.epsilon = flag;
        this.zeta = value;
        this.eta = callback;
        this.theta = changed;
    }

    @Override // fo.m
    public final Object invoke(Object composer, Object composeIn) {
        p_2 c = (p_2) composer;
        ((Integer) composeIn).intValue();
        // Or-ing with 1 sets the lowest bit: theta = 4 gives 5 before J, and an odd theta such as
        // 7 passes through unchanged.
        int updatedFlags = b0_2.J(this.theta | 1);
        RateBannerKt.RatingRow(this.alpha, this.beta, this.gamma, this.delta, this.epsilon, this.zeta, this.eta, c, updatedFlags);
        return n0_2.a;
    }
}
