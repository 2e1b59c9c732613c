/*
 * Deferred call to HeaderViewsKt.ScreenItemTitle that captures a modifier, title, subtitle, a long
 * color and a click lambda, and replays them with the composer on invoke.
 */
package topappbar;

import app.support.s_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class TopAppBarTitleWrapper implements fo.m {

    public final s_2 modifier;
    public final String title;
    public final String subtitle;
    public final long titleColor;
    public final fo.a_2 onClick;
    public final int flags;

    public TopAppBarTitleWrapper(s_2 modifier, String str, String str2, long j, fo.a_2 function0, int i) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.titleColor = j;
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
        HeaderViewsKt.ScreenItemTitle(this.modifier, this.title, this.subtitle, this.titleColor, this.onClick, composer, updateChangedFlags);
        return n0_2.a;
    }
}
