/*
 * Resume point for a suspended emit on a FilteringCollector. invokeSuspend stores the result and
 * sets the sign bit of state on top of its other bits. It then calls collector.emit again, passing
 * itself.
 */
package app.featureflags;

import continuations.SuspendContinuation;

import coroutines.Continuation2;

import datastatus.FilteringCollector;

public final class EmitContinuation extends SuspendContinuation {

    public Object result;
    public int state;
    public final FilteringCollector collector;

    public EmitContinuation(FilteringCollector collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
