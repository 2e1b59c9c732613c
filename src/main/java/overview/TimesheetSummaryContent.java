/*
 * Holds a modifier, a start Date and an end Date, a long named durationMillis and an
 * ActivityLevel2, and repeats ScreenshotsViewKt.HourTitle with them and the p_2 given to invoke.
 */
package overview;

import java.util.Date;

import app.coroutines.util.n0_2;

import app.function.m;

import app.support.s_2;

import app.reports2.ActivityLevel2;

import n1.b0_2;
import n1.p_2;

public final class TimesheetSummaryContent implements m {
    public final s_2 modifier;
    public final Date startDate;
    public final Date endDate;
    public final long durationMillis;
    public final ActivityLevel2 summary;

    /**
     * The last int parameter is not stored in any field.
     */
    public TimesheetSummaryContent(s_2 modifier, Date start, Date end, long durationMillis, ActivityLevel2 summary, int $changed) {
        this.modifier = modifier;
        this.startDate = start;
        this.endDate = end;
        this.durationMillis = durationMillis;
        this.summary = summary;
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        p_2 composer = (p_2)firstValue;
        ((Integer)secondValue).getClass();

        // The flags are b0_2.J(1) on every call, so they never reflect the int passed to the
        // constructor.
        int changed = b0_2.J(1);
        ScreenshotsViewKt.HourTitle(this.modifier, this.startDate, this.endDate, this.durationMillis, this.summary, composer, changed);

        return n0_2.a;
    }
}
