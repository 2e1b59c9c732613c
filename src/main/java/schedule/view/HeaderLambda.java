/*
 * Restart lambda that re-invokes ScheduleHeader with the captured grid events, column index, date,
 * font scale and selection callback.
 */
package schedule.view;

import j$.time.LocalDate;

import kotlin.jvm.functions.Function1;

public final class HeaderLambda implements fo.m {
    public final /* synthetic */ GridEvents $events;
    public final /* synthetic */ int $index;
    public final /* synthetic */ LocalDate $date;
    public final /* synthetic */ float $fontScale;
    public final /* synthetic */ Function1 $onSelect;
    public final /* synthetic */ int $$changed;

    public HeaderLambda(GridEvents gridEvents, int i, LocalDate localDate, float f, Function1 function1, int i2) {
        this.$events = gridEvents;
        this.$index = i;
        this.$date = localDate;
        this.$fontScale = f;
        this.$onSelect = function1;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the captured flags is set before n1.b0_2.J, so 4 becomes 5. The Integer
        // argument is used only for the null check from getClass.
        int i = n1.b0_2.J(this.$$changed | 1);
        ScheduleGridKt.ScheduleHeader(this.$events, this.$index, this.$date, this.$fontScale, this.$onSelect, composer, i);
        return qn.n0_2.a;
    }
}
