/*
 * Holds the resume state for a FlowCollectorAdapter whose emit suspended: result takes the resumed
 * value, and label keeps the state word. invokeSuspend re-enters the adapter's emit with a null
 * value and this same continuation.
 */
package app.calendar;

import app.dashboard.FlowCollectorAdapter;

public final class StateEmitContinuation extends wn.c_2 {
    public Object result;
    public int label;
    public final FlowCollectorAdapter flow;

    public StateEmitContinuation(FlowCollectorAdapter flow, un.c_2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit((Object) null, this);
    }
}
