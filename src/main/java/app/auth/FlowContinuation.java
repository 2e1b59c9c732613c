/*
 * Continuation that stores the resumed value, sets the sign bit of label while keeping its lower
 * bits, and calls AuthManager.initialize again with itself.
 */
package app.auth;

import app.flow5.j2_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public j2_2 flow;
    public Object result;
    public int label;
    public final AuthManager owner;

    public FlowContinuation(AuthManager owner, ContinuationImpl completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initialize(this);
    }
}
