/*
 * A two-argument callback that draws the timesheet placeholder entry from the stored padding and
 * p0_2 value, passing its first argument on as the p_2.
 */
package app.projects2;

import h2.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n1.b0_2;
import n1.p_2;

public final class HeaderContent implements Function2 {
    public final float padding;
    public final p0_2 modifier;

    /**
     * The int parameter is discarded.
     */
    public HeaderContent(float f, p0_2 shape, int i) {
        this.padding = f;
        this.modifier = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument is unboxed only, so it must be an Integer or the cast throws. The
        // flags passed on are always b0_2.J(439), whatever the incoming int.
        int flags = b0_2.J(439);
        float f = this.padding;
        TimesheetsScreenKt.placeholderTimelineEntry(f, this.modifier, (p_2) obj, flags);
        return Unit.INSTANCE;
    }
}
