/*
 * Resume frame for ScheduleViewModel.loadSchedule: it stores the resumed result, sets the sign bit
 * of label, and calls loadSchedule again with its owner and itself. The dayOfWeek field keeps its
 * value in the frame across suspension.
 */
package schedule.view;

import j$.time.DayOfWeek;

public final class DayContinuation extends wn.c_2 {
    public DayOfWeek dayOfWeek;
    public final /* synthetic */ ScheduleViewModel owner;
    public int label;
    public Object result;

    public DayContinuation(ScheduleViewModel scheduleViewModel, wn.c_2 continuation) {
        super(continuation);
        this.owner = scheduleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScheduleViewModel.loadSchedule(this.owner, this);
    }
}
