/*
 * Keeps the resume position, the pending result, a widget and a Context for
 * DashboardWidget.deleteWidget between suspensions. invokeSuspend records the result, sets the
 * sign bit of label and re-enters the static deleteWidget with the captured owner, nulls and
 * itself.
 */
package app.dashboard3;

import android.content.Context;

/// Resume state for the suspending call into DashboardWidget.deleteWidget.
public final class LoadMapContinuation extends wn.c_2 {
    public int label;     // resume state
    public Object result; // pending result
    public DashboardWidget repository;
    public Context context;
    public final DashboardWidget owner;

    public LoadMapContinuation(DashboardWidget owner, wn.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DashboardWidget.deleteWidget(owner, null, null, this);
    }
}
