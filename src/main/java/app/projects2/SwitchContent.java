/*
 * A two-argument callback that draws either the day view content or the week view content from the
 * stored s_2 value, item and elevation, using its first argument as the p_2.
 */
package app.projects2;

import app.support.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n1.b0_2;
import n1.p_2;

public final class SwitchContent implements Function2 {
    public final Object item;
    public final float elevation;
    public final s_2 modifier;
    public final int kind;

    /**
     * The flags parameter is not stored. kind chooses the branch in invoke.
     */
    public SwitchContent(s_2 modifier, Object item, float elevation, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.item = item;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 casts item to DayViewContentState; any other kind casts it to
        // WeekViewContentState, and a mismatch throws ClassCastException.
        switch (kind) {
        case 0:
            DayViewContentState content = (DayViewContentState) this.item;
            ((Integer) obj2).intValue();
            // The second argument is only unboxed. Both branches pass b0_2.J(1) as the flags.
            int encode2 = b0_2.J(1);
            s_2 modifier2 = modifier;
            float f = elevation;
            TimesheetsScreenKt.dayViewContent(modifier2, content, f, (p_2) obj, encode2);
            break;
        default:
            WeekViewContentState content2 = (WeekViewContentState) this.item;
            ((Integer) obj2).intValue();
            int encode22 = b0_2.J(1);
            s_2 modifier22 = modifier;
            float f2 = elevation;
            TimesheetsScreenKt.weekViewContent(modifier22, content2, f2, (p_2) obj, encode22);
            break;
        }
        return Unit.INSTANCE;
    }
}
