/*
 * Restart lambda that calls ScheduleAllDayRowExpander again with the captured widths array, index
 * and content, passing the same array reference on every call.
 */
package schedule.view;

public final class GridLambda implements fo.m {
    public final /* synthetic */ fo.a_2 $content;
    public final /* synthetic */ int $index;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int[] $widths;

    public GridLambda(int[] iArr, int i, fo.a_2 content, int i2) {
        this.$widths = iArr;
        this.$index = i;
        this.$content = content;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Integer) obj2).getClass();
        // The captured flags get bit 0 set before n1.b0_2.J, so 0 becomes 1.
        int i = n1.b0_2.J(this.$$changed | 1);
        ScheduleGridKt.ScheduleAllDayRowExpander(this.$widths, this.$index, this.$content, composer, i);
        return qn.n0_2.a;
    }
}
