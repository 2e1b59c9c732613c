/*
 * Carries the paused state of MultiFlowCollector.emit. On resumption invokeSuspend saves the
 * incoming value in result, sets the top bit of label and calls emit again with a null value and
 * this object.
 */
package app.flow9;

import app.flow2.MultiFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final MultiFlowCollector flow;
    public Object result;
    public int label;

    public EmitContinuation(MultiFlowCollector flow, Continuation continuation) {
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
