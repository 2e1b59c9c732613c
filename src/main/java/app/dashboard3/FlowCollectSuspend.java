/*
 * Suspension state for FlowCollectorAdapter.emit. On resume, invokeSuspend stores the result, sets
 * the top bit of label and calls emit again with null and this object. Emit picks up from there.
 */
package app.dashboard3;

import app.dashboard.FlowCollectorAdapter;

import coroutines.Continuation;

import suspending.Continuation2;

public final class FlowCollectSuspend extends Continuation2 {

    public Object result;
    public int label;
    public final FlowCollectorAdapter collector;

    public FlowCollectSuspend(FlowCollectorAdapter collector,Continuation completion){
        super(completion);
        this.collector = collector;
    }

    @Override public final Object invokeSuspend(Object result){
        this.result = result;
        // Only the sign bit is set here. The lower bits keep the recorded resume point.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
