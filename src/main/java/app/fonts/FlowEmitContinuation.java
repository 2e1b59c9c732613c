/*
 * Continuation for TransformCollector.emit. invokeSuspend records the resume value in result, sets
 * the top bit of label while keeping its lower bits, and calls emit again with null and this
 * object.
 */
package app.fonts;

import app.data.TransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final TransformCollector flow;
    public Object result;
    public int label;

    public FlowEmitContinuation(TransformCollector flow, Continuation continuation) {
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
