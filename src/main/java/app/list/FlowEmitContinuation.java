/*
 * Continuation for FlowCollectorAdapter.emit. On resume it records the result, sets the sign bit
 * of suspendState while keeping the lower bits, and calls emit again with null and itself.
 */
package app.list;

import app.dashboard.FlowCollectorAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int suspendState;
    public final FlowCollectorAdapter owner;

    public FlowEmitContinuation(FlowCollectorAdapter owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        suspendState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
