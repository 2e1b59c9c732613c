/*
 * Resumption frame for a suspended emit on a TransformCollector. When resumed, it records the
 * result, sets the highest bit of labelBits, and calls emit again, passing null and itself, so the
 * collector continues from this frame's fields.
 */
package app.location4;

import app.coroutines.core.CoroutineContinuation;
import app.coroutines.impl.ContinuationImpl;
import app.data.TransformCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final TransformCollector flow;

    public FlowEmitContinuation(TransformCollector transformCollector, CoroutineContinuation continuation) {
        super(continuation);
        this.flow = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored first so emit can see it when it runs again.
        this.result = obj;
        // marks the state machine as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
