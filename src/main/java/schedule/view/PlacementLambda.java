/*
 * Restart lambda shared by two composables: classId 0 calls SchedulesViewKt.content, and any other
 * value calls calendarScaffoldContent. Both calls get the captured modifier and state.
 */
package schedule.view;

public final class PlacementLambda implements fo.m {
    public final /* synthetic */ int classId;
    public final /* synthetic */ a2.s_2 $modifier;
    public final /* synthetic */ ScheduleState $state;

    public PlacementLambda(a2.s_2 modifier, ScheduleState scheduleState, int i, int i2) {
        this.classId = i2;
        this.$modifier = modifier;
        this.$state = scheduleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Integer) obj2).getClass();
        switch (this.classId) {
            case 0:
                // The flags here are the constant 1 passed through n1.b0_2.J, not a value captured
                // at construction.
                int updatedFlags = n1.b0_2.J(1);
                SchedulesViewKt.content(this.$modifier, this.$state, composer, updatedFlags);
                break;
            default:
                int updatedFlags2 = n1.b0_2.J(1);
                SchedulesViewKt.calendarScaffoldContent(this.$modifier, this.$state, composer, updatedFlags2);
                break;
        }
        return qn.n0_2.a;
    }
}
