/*
 * Recomposition callback that calls ProjectsViewKt.LoadingContent again with the captured
 * modifier, enabled and selected flags, click handler and content lambda, using the composer it is
 * given.
 */
package app.dispatch3;

import app.support.s_2;

import app.function.a_2;
import app.function.m;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class ScaffoldContentLambda implements m {
    public final boolean enabled;
    public final boolean selected;
    public final s_2 modifier;
    public final a_2 onClick;
    public final int flags;
    public final a_2 content;

    public ScaffoldContentLambda(s_2 modifier, boolean enabled, boolean selected, a_2 onClick, a_2 content, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        p_2 composer = (p_2) o;
        ((Integer) o1).getClass();
        // Sets the lowest bit of the captured flags before b0_2.J converts them for
        // LoadingContent.
        int i = this.flags | 1;
        ProjectsViewKt.LoadingContent(this.modifier, this.enabled, this.selected, this.onClick, this.content, composer, b0_2.J(i));
        return n0_2.a;
    }
}
