/*
 * Resume frame for the static ScheduleViewModel2.collectSchedule: it saves the resumed result,
 * sets the sign bit of label, and calls collectSchedule again with its owner and this frame.
 */
package schedule.view;

public final class CollectScheduleContinuation extends wn.c_2 {
    public Object first;
    public final /* synthetic */ ScheduleViewModel2 owner;
    public int label;
    public Object result;

    public CollectScheduleContinuation(ScheduleViewModel2 scheduleViewModel2, wn.c_2 continuation) {
        super(continuation);
        this.owner = scheduleViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScheduleViewModel2.collectSchedule(this.owner, this);
    }
}
