/*
 * Holds saved state for WidgetManager.onWidgetUpdated and, when resumed, stores the result and
 * calls that method again with itself as the continuation.
 */
package app.dashboard2;

import wn.c_2;

public final class ClearContinuation extends c_2 {
    public DashboardType state;

    public boolean flag;

    public Object result;

    public int label;

    public final WidgetManager owner;

    public ClearContinuation(WidgetManager owner,
                      c_2 completion) {
        super(completion);
        this.owner = owner;
        
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is ORed in, so the lower bits stay as they were; a label of 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.onWidgetUpdated(null, false, this);
    }
}
