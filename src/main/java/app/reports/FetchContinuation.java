/*
 * Continuation frame for RouteStateHolder.fetch. On resumption it stores the result, marks label,
 * and calls fetch again with a null value and this frame.
 */
package app.reports;

import app.coroutines.impl.BaseContinuation;
import app.routing.RouteStateHolder;

public final class FetchContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final RouteStateHolder source;

    public FetchContinuation(RouteStateHolder apiCache, BaseContinuation continuation) {
        super(continuation);
        this.source = apiCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.source.fetch(null, this);
    }
}
