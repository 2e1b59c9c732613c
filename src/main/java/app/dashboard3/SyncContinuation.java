package app.dashboard3;

/// Resume state for the suspending call into DashboardWidget.refreshContent.
public final class SyncContinuation extends wn.c_2 {
    public int label;     // resume state
    public Object result; // pending result
    public final DashboardWidget owner;

    public SyncContinuation(DashboardWidget owner, wn.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // refreshContent is re-entered with 0; its return value is dropped and COROUTINE_SUSPENDED
        // is always reported instead.
        DashboardWidget.refreshContent(owner, 0, this);
        return vn.a_2.COROUTINE_SUSPENDED;
    }
}
