/*
 * A resumption frame for MappingCollector.emit. Resuming stores the result, flags the label as
 * resumed and calls emit again with this frame, so the state machine picks up where it stopped.
 */
package app.sync;

import app.ui4.MappingCollector;

import app.coroutines.Continuation2;

import app.coroutines.impl.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final MappingCollector collector;

    public FlowEmitContinuation(MappingCollector collector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit that this frame is already in use and must not be replaced.
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
