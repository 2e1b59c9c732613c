/*
 * Deferred call to HeaderViewsKt.ScreenItemTitleLayout that captures a modifier, a composable
 * lambda, text, a long color value and a click lambda, then replays them with the composer it is
 * given.
 */
package topappbar;

import app.support.s_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class TopAppBarActionWrapper implements fo.m {

    public final s_2 modifier;
    public final v1.c_2 colors;
    public final String text;
    public final long textColor;
    public final fo.a_2 onClick;
    public final int flags;

    public TopAppBarActionWrapper(s_2 modifier, v1.c_2 composableLambda, String str, long j, fo.a_2 function0, int i) {
        this.modifier = modifier;
        this.colors = composableLambda;
        this.text = str;
        this.textColor = j;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored flags before b0_2.J; the second invoke argument is only
        // checked to be an Integer.
        int updateChangedFlags = b0_2.J(this.flags | 1);
        HeaderViewsKt.ScreenItemTitleLayout(this.modifier, this.colors, this.text, this.textColor, this.onClick, composer, updateChangedFlags);
        return n0_2.a;
    }
}
