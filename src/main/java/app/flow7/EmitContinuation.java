/*
 * Continuation frame for an EventCollector.emit call. On resumption it stores the result, marks
 * label, and calls emit again with a null value and this frame.
 */
package app.flow7;

import app.compose.lambdas.EventCollector;
import app.coroutines.base.Continuation2;
import app.coroutines.impl.BaseContinuation;

public final class EmitContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final EventCollector collector;

    public EmitContinuation(EventCollector latestFlowCollector, Continuation2 continuation) {
        super(continuation);
        this.collector = latestFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
