/*
 * Stores a modifier, an int and a changed value, and on invoke calls AllViewKt.Separator. The
 * argument order there is the int first, then delta | 1 passed through n1.b0_2.J, then the
 * modifier and the composer.
 */
package app.dispatch4;

import app.coroutines.util.n0_2;

public final class SizedSlotLambda implements fo.m {
    public final a2.s_2 beta;
    public final int gamma;
    public final int delta;

    public SizedSlotLambda(a2.s_2 modifier, int value, int changed) {
        this.beta = modifier;
        this.gamma = value;
        this.delta = changed;
    }

    @Override // fo.m
    public final Object invoke(Object composer, Object composeIn) {
        n1.p_2 c = (n1.p_2) composer;
        ((Integer) composeIn).intValue();
        int updatedFlags = n1.b0_2.J(this.delta | 1);
        AllViewKt.Separator(this.gamma, updatedFlags, this.beta, c);
        return n0_2.a;
    }
}
