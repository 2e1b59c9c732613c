/*
 * Continuation frame for a suspending deleteAccount call on a DispatchHolder. On resume it stores
 * the result and calls deleteAccount again, passing itself.
 */
package app.coroutines.resume;

import app.lambdas.DispatchHolder;

import app.coroutines.impl.Continuation2;

public final class SuspendResumeState extends Continuation2 {
    public Object result;
    public int label;
    public final DispatchHolder owner;

    public SuspendResumeState(DispatchHolder owner, app.coroutines.context.Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its other bits; for example, label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return owner.deleteAccount(this);
    }
}
