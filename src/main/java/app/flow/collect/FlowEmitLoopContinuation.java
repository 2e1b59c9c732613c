/*
 * Resume point for MultiStepFlowCollector.emit. invokeSuspend keeps the resumed value in result
 * and ORs Integer.MIN_VALUE into label so that label reads negative, then calls emit again with a
 * null value and this object.
 */
package app.flow.collect;

import app.coroutines.api.Continuation;
import app.coroutines.base.Continuation2;
import app.flow5.MultiStepFlowCollector;

public final class FlowEmitLoopContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final MultiStepFlowCollector flow;

    public FlowEmitLoopContinuation(MultiStepFlowCollector multiStepFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = multiStepFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
