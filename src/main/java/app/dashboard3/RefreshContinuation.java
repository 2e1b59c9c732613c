package app.dashboard3;

/// Resume state for the suspending call into DashboardWidget.showContent.
public final class RefreshContinuation extends wn.c_2 {
    public int label;     // resume state
    public Object result; // pending result
    public final DashboardWidget owner;

    public RefreshContinuation(DashboardWidget owner, wn.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The value showContent returns is dropped; this frame always reports COROUTINE_SUSPENDED,
        // unlike the frames that return their callee's result.
        DashboardWidget.showContent(owner, this);
        return vn.a_2.COROUTINE_SUSPENDED;
    }
}
