/*
 * Restart lambda that calls ScheduleArrangeColumn again with the captured modifier, weight,
 * enabled flag and content.
 */
package schedule.view;

public final class ArrangeLambda implements fo.m {
    public final /* synthetic */ fo.a_2 $content;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ a2.s_2 $modifier;
    public final /* synthetic */ float $weight;
    public final /* synthetic */ int $$changed;

    public ArrangeLambda(a2.s_2 modifier, float f, boolean z, fo.a_2 content, int i) {
        this.$modifier = modifier;
        this.$weight = f;
        this.$enabled = z;
        this.$content = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the captured changed flags is forced on before n1.b0_2.J, so 6 becomes 7. The
        // Integer argument is only null-checked through getClass.
        int i = n1.b0_2.J(this.$$changed | 1);
        ScheduleGridKt.ScheduleArrangeColumn(this.$modifier, this.$weight, this.$enabled, this.$content, composer, i);
        return qn.n0_2.a;
    }
}
