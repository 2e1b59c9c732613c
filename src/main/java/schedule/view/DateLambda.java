/*
 * Restart lambda that calls ScheduleDataStatusHeader again with everything captured when it was
 * built: the modifier, data status, column index, date, grid events, header options and selection
 * callback.
 */
package schedule.view;

import j$.time.LocalDate;

import app.gridstatus.DataStatusHeaderOptions;
import app.reports2.DataStatus2;
import kotlin.jvm.functions.Function1;

public final class DateLambda implements fo.m {
    public final /* synthetic */ DataStatus2 $dataStatus;
    public final /* synthetic */ LocalDate $date;
    public final /* synthetic */ GridEvents $events;
    public final /* synthetic */ int $index;
    public final /* synthetic */ a2.s_2 $modifier;
    public final /* synthetic */ Function1 $onSelect;
    public final /* synthetic */ DataStatusHeaderOptions $options;
    public final /* synthetic */ int $$changed;

    /**
     * The arguments arrive in the same order ScheduleDataStatusHeader takes them, minus the
     * composer and the flags.
     */
    public DateLambda(a2.s_2 modifier, DataStatus2 dataStatus2, int i, LocalDate localDate, GridEvents gridEvents, DataStatusHeaderOptions dataStatusHeaderOptions, Function1 function1, int i2) {
        this.$modifier = modifier;
        this.$dataStatus = dataStatus2;
        this.$index = i;
        this.$date = localDate;
        this.$events = gridEvents;
        this.$options = dataStatusHeaderOptions;
        this.$onSelect = function1;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Integer) obj2).getClass();
        // The captured changed flags get their lowest bit set before n1.b0_2.J, so 2 becomes 3.
        // The second argument is cast to Integer only so that a null or wrong type fails here.
        int i = n1.b0_2.J(this.$$changed | 1);
        ScheduleGridKt.ScheduleDataStatusHeader(this.$modifier, this.$dataStatus, this.$index, this.$date, this.$events, this.$options, this.$onSelect, composer, i);
        return qn.n0_2.a;
    }
}
