/*
 * Re-enters ProjectStatsViewModel.refresh: invokeSuspend keeps the incoming value in result, sets
 * label's sign bit without clearing its low bits, and calls refresh with this$0, false and this
 * object, which also holds the boolean slot Z$0.
 */
package app.coroutine.delay;

import wn.c_2;

public final class FlagContinuation extends c_2 {
    public boolean Z$0;
    public Object result;
    public int label;
    public final ProjectStatsViewModel this$0;

    public FlagContinuation(ProjectStatsViewModel projectStatsViewModel, c_2 continuation) {
        super(continuation);
        this.this$0 = projectStatsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProjectStatsViewModel.refresh(this.this$0, false, this);
    }
}
