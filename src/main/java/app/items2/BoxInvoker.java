/*
 * Stores the arguments of the listItem call y so that invoke can replay the call with the p_2 it
 * is given.
 */
package app.items2;

import app.support.s_2;

import i0.n1_2;

import io.sentry.hints.i_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class BoxInvoker implements fo.m {
    public final i_2 listItem;
    public final s_2 modifier;
    public final fo.m leading;
    /**
     * The float size is forwarded unchanged as the third argument of y.
     */
    public final float size;
    public final n1_2 padding;
    public final fo.a_2 onClick;
    public final v1.c_2 content;

    public BoxInvoker(i_2 listItem, s_2 modifier, fo.m leading, float f, n1_2 padding, fo.a_2 onClick, v1.c_2 content, int i) {
        this.listItem = listItem;
        this.modifier = modifier;
        this.leading = leading;
        this.size = f;
        this.padding = padding;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Unlike the sibling invokers, this passes the fixed constant 1769521 to J rather than a
        // captured value.
        this.listItem.y(this.modifier, this.leading, this.size, this.padding, this.onClick, this.content, (p_2) obj, b0_2.J(1769521));
        return n0_2.a;
    }
}
