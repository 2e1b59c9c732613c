/*
 * Resume frame for EventCollector.emit. invokeSuspend records the result, sets bit 31 of
 * stateBits, and calls emit again with a null value, passing itself as the continuation.
 */
package app.session;

import app.compose.lambdas.EventCollector;

public final class StateFlowEmitContinuation extends wn.c_2 {
    public final EventCollector flow;
    public Object result;
    public int stateBits;

    public StateFlowEmitContinuation(EventCollector eventCollector, un.c_2 continuation) {
        super(continuation);
        this.flow = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
