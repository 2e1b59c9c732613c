package app.report;

import io.sentry.hints.i_2;

import app.flow5.h_2;

/**
 * Holds one suspended call on owner. On resume it re-enters owner.C with itself as the saved
 * state.
 */
public final class ReportsContinuation extends wn.c_2 {
    public Object result;
    public int label;
    public final i_2 owner;

    public ReportsContinuation(i_2 owner, un.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed so the suspended call picks it up again
        this.label |= Integer.MIN_VALUE;
        this.owner.C(null, this);
        return h_2.c;
    }
}
