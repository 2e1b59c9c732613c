/*
 * Keeps the resume state for a suspended collector.emit call: invokeSuspend stores the result,
 * sets the sign bit of label, and calls emit again with this object as its continuation.
 */
package app.timer;

import app.review.MappingFlowCollector;

public final class EmitContinuation extends wn.c_2 {
    public Object result;
    public int label;
    public final MappingFlowCollector collector;

    public EmitContinuation(MappingFlowCollector collector, un.c_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
