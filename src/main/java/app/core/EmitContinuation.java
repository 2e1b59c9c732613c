/*
 * Continuation for FlowMapper.emit. On resume it keeps the result, sets the sign bit of
 * suspendState without touching its lower bits, and calls emit again with a null value and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int suspendState;
    public final FlowMapper owner;

    public EmitContinuation(FlowMapper owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
