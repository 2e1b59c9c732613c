/*
 * Holds the resumption state for WeeklyReportDetailsViewModel.refreshWeek: it stores the value it
 * is resumed with, keeps a label, and calls refreshWeek again with the owner and itself so that
 * call can read both.
 */
package app.coroutine3;

public final class SuspendContinuation extends wn.c_2 {
    public Object result;
    public int label;
    public final WeeklyReportDetailsViewModel owner;

    public SuspendContinuation(WeeklyReportDetailsViewModel weeklyReportDetailsViewModel, wn.c_2 continuation) {
        super(continuation);
        this.owner = weeklyReportDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return WeeklyReportDetailsViewModel.refreshWeek(this.owner, this);
    }
}
