/*
 * Stores the arguments of one RatingBar call and replays it on invoke with the given composer. Two
 * trailing ints are treated differently: iota is or-ed with 1 and passed through b0_2.J, while
 * kappa is forwarded unchanged as the last argument.
 */
package app.compose.wrappers;

import app.support.s_2;

import app.form2.MapState;

import kotlin.jvm.functions.Function1;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class MapWidgetLambda implements fo.m {
    public final s_2 beta;
    public final int gamma;
    public final int delta;
    public final boolean epsilon;
    public final float zeta;
    public final MapState eta;
    public final Function1 theta;
    public final int iota;
    public final int kappa;

    /**
     * changed becomes iota and defaults becomes kappa; only iota gets the or with 1, so swapping
     * the two changes what RatingBar receives.
     */
    public MapWidgetLambda(s_2 modifier, int first, int second, boolean flag, float value, MapState mapState, Function1 callback, int changed, int defaults) {
        this.beta = modifier;
        this.gamma = first;
        this.delta = second;
        this.epsilon = flag;
        this.zeta = value;
        this.eta = mapState;
        this.theta = callback;
        this.iota = changed;
        this.kappa = defaults;
    }

    @Override // fo.m
    public final Object invoke(Object composer, Object composeIn) {
        p_2 c = (p_2) composer;
        ((Integer) composeIn).intValue();
        // Example: iota = 8 yields 9 before J.
        int updatedFlags = b0_2.J(this.iota | 1);
        RateBannerKt.RatingBar(this.beta, this.gamma, this.delta, this.epsilon, this.zeta, this.eta, this.theta, c, updatedFlags, this.kappa);
        return n0_2.a;
    }
}
