/*
 * Keeps a modifier, a BaseEvent2, four callbacks and a changed value. On invoke, it replays
 * AllViewKt.drawTaskItem with them in constructor order, followed by the composer. The changed
 * value is or-ed with 1 and passed through n1.b0_2.J first; the Integer argument is only cast and
 * unboxed.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function1;

import app.coroutines.util.n0_2;

public final class MapControlsLambda implements fo.m {
    public final a2.s_2 beta;
    public final BaseEvent2 gamma;
    public final Function1 delta;
    public final Function1 epsilon;
    public final Function1 zeta;
    public final Function1 eta;
    public final int theta;

    public MapControlsLambda(a2.s_2 modifier, BaseEvent2 event, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, int changed) {
        this.beta = modifier;
        this.gamma = event;
        this.delta = firstCallback;
        this.epsilon = secondCallback;
        this.zeta = thirdCallback;
        this.eta = fourthCallback;
        this.theta = changed;
    }

    @Override // fo.m
    public final Object invoke(Object composer, Object composeIn) {
        n1.p_2 c = (n1.p_2) composer;
        ((Integer) composeIn).intValue();
        // Example: theta = 0 becomes 1 before J.
        int updatedFlags = n1.b0_2.J(this.theta | 1);
        AllViewKt.drawTaskItem(this.beta, this.gamma, this.delta, this.epsilon, this.zeta, this.eta, c, updatedFlags);
        return n0_2.a;
    }
}
