/*
 * Continuation for MappingFlowCollector.emit. invokeSuspend keeps the resumed value in result,
 * sets label's top bit while preserving its lower bits, and calls emit again with a null value and
 * this continuation.
 */
package app.map;

import app.review.MappingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final MappingFlowCollector flow;
    public Object result;
    public int label;

    public FlowCollectContinuation(MappingFlowCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
