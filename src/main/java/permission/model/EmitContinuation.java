/*
 * Suspension state for EventCollector.emit. It stores the resumed value, sets the label's top bit
 * and calls emit on the saved collector with a null value and itself.
 */
package permission.model;

import app.compose.lambdas.EventCollector;

import app.coroutines.core.ContinuationHandle;
import app.coroutines.impl.ContinuationBase;

/**
 * Continuation for {@link EventCollector#emit}.
 */
public final class EmitContinuation extends ContinuationBase {
    public Object value;
    public int label;
    public final EventCollector emitter;

    public EmitContinuation(EventCollector emitter, ContinuationHandle completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
