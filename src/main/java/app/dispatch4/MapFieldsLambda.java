/*
 * Captures a modifier, a ProfileItem, four callbacks and a boolean that sits between the third and
 * fourth callback. When invoked, it replays AllViewKt.drawProjectItem with them in that same
 * order. The changed value iota is or-ed with 1 and passed through n1.b0_2.J; the Integer argument
 * is only cast and unboxed.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function1;

import app.coroutines.util.n0_2;

public final class MapFieldsLambda implements fo.m {
    public final a2.s_2 beta;
    public final ProfileItem gamma;
    public final Function1 delta;
    public final Function1 epsilon;
    public final Function1 zeta;
    public final boolean eta;
    public final Function1 theta;
    public final int iota;

    public MapFieldsLambda(a2.s_2 modifier, ProfileItem profileItem, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, boolean flag, Function1 fourthCallback, int changed) {
        this.beta = modifier;
        this.gamma = profileItem;
        this.delta = firstCallback;
        this.epsilon = secondCallback;
        this.zeta = thirdCallback;
        this.eta = flag;
        this.theta = fourthCallback;
        this.iota = changed;
    }

    @Override // fo.m
    public final Object invoke(Object composer, Object composeIn) {
        n1.p_2 c = (n1.p_2) composer;
        ((Integer) composeIn).intValue();
        // Example: iota = 10 gives 11 before J.
        int updatedFlags = n1.b0_2.J(this.iota | 1);
        AllViewKt.drawProjectItem(this.beta, this.gamma, this.delta, this.epsilon, this.zeta, this.eta, this.theta, c, updatedFlags);
        return n0_2.a;
    }
}
