/*
 * Resume point for FilteringCollector.emit. invokeSuspend records the resumed value and sets the
 * sign bit of label so it reads negative, then calls emit again with a null value and this object.
 */
package app.worker.continuations;

import app.coroutines.api.Continuation;
import app.coroutines.base.Continuation2;

import datastatus.FilteringCollector;

public final class FlowEmitContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final FilteringCollector collector;

    public FlowEmitContinuation(FilteringCollector filteringCollector, Continuation continuation) {
        super(continuation);
        this.collector = filteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
