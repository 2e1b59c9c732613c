/*
 * Resume point for RemoteConfigManager.fetchAndActivate. invokeSuspend records the result, sets
 * the sign bit of state, and calls fetchAndActivate again with this object as its continuation.
 */
package app.featureflags;

import continuations.SuspendContinuation;

public final class InvokeContinuation extends SuspendContinuation {
    public Object result;
    public int state;

    public final RemoteConfigManager owner;

    public InvokeContinuation(RemoteConfigManager owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.fetchAndActivate(this);
    }
}
