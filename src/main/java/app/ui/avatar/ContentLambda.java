/*
 * Captures the arguments of one SwitchComposables.renderContent call so that the call can be
 * replayed later through the two-argument invoke, with a composer as the first argument.
 */
package app.ui.avatar;

import app.lambdas.Worker2;

import composables.SwitchComposables;

import n1.b0_2;

import app.coroutines.util.n0_2;

public final class ContentLambda implements fo.m {
    public final a2.s_2 modifier;
    public final Worker2 state;
    public final FabMenuItem colors;
    public final float elevation;
    public final fo.a_2 onClick;

    public ContentLambda(a2.s_2 modifier, Worker2 state, FabMenuItem colors, float elevation, fo.a_2 onClick, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.colors = colors;
        this.elevation = elevation;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // composerObj must be an n1.p_2 and changed must be an Integer. Any other type throws
        // ClassCastException, and a null changed throws NullPointerException when it is unboxed.
        n1.p_2 composer = (n1.p_2) composerObj;
        ((Integer) changed).intValue();
        SwitchComposables.renderContent(modifier, state, colors, elevation, onClick, composer, b0_2.J(7));
        return n0_2.a;
    }
}
