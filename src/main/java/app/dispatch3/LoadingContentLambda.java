/*
 * Recomposition callback that calls ProjectsViewKt.StopButton again with the captured modifier,
 * enabled flag, color and click handler, using the composer it is given.
 */
package app.dispatch3;

import app.support.s_2;

import app.function.a_2;
import app.function.m;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class LoadingContentLambda implements m {
    public final boolean enabled;
    public final s_2 modifier;
    public final long color;
    public final a_2 onClick;
    public final int flags;

    public LoadingContentLambda(s_2 modifier, boolean enabled, long color, a_2 onClick, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        p_2 composer = (p_2) o;
        ((Integer) o1).getClass();
        // Sets the lowest bit of the captured flags before b0_2.J converts them for StopButton.
        int i = this.flags | 1;
        ProjectsViewKt.StopButton(this.modifier, this.enabled, this.color, this.onClick, composer, b0_2.J(i));
        return n0_2.a;
    }
}
