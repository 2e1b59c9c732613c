/*
 * A two-argument callback that draws the week view from the stored s_2 value, state and spacing,
 * using its first argument as the p_2.
 */
package app.projects2;

import app.support.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n1.b0_2;
import n1.p_2;

public final class ListContent implements Function2 {
    public final WeekViewContentState content;
    public final float spacing;
    public final s_2 modifier;

    /**
     * The flags parameter is not stored.
     */
    public ListContent(s_2 modifier, WeekViewContentState content, float spacing, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument is only unboxed, so it must be an Integer. The flags passed on are
        // always b0_2.J(1).
        int encode2 = b0_2.J(1);
        s_2 modifier2 = modifier;
        WeekViewContentState content = this.content;
        float f = spacing;
        TimesheetsScreenKt.weekView(modifier2, content, f, (p_2) obj, encode2);
        return Unit.INSTANCE;
    }
}
