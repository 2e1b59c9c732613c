/*
 * Resume frame for SchedulePresenter.loadSchedule: it saves the resumed result, sets the sign bit
 * of label, and calls loadSchedule again with the owner and itself.
 */
package schedule.view;

public final class StepContinuation extends wn.c_2 {
    public final /* synthetic */ SchedulePresenter owner;
    public int label;
    public Object result;
    public Object second;

    public StepContinuation(SchedulePresenter schedulePresenter, wn.c_2 continuation) {
        super(continuation);
        this.owner = schedulePresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SchedulePresenter.loadSchedule(this.owner, this);
    }
}
