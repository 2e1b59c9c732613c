/*
 * Continuation for WidgetManager.onWidgetRemoved holding a DashboardType; on resume it stores the
 * result, sets the top bit of label and re-enters onWidgetRemoved with null and itself.
 */
package app.dashboard2;

import wn.c_2;

public final class SaveContinuation extends c_2 {
    public DashboardType state;

    public Object result;

    public int label;

    public final WidgetManager owner;

    public SaveContinuation(WidgetManager owner,
               c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.onWidgetRemoved(null, this);
    }
}
