/*
 * A suspend lambda, taking a count and a continuation, that updates a Boolean state from the
 * enabled flag and the count. create makes a fresh copy holding the count, and invoke runs that
 * copy immediately. The body never suspends and returns Unit.
 */
package feature.signup.view;

import app.coroutines.util.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.runtime.MutableState;

import app.coroutines.Continuation2;

import app.coroutines.state.CoroutineSingletons;

import app.coroutines.impl.SuspendLambda;

public final class StateUpdateContinuation extends SuspendLambda
        implements Function2 {

    public final MutableState state;

    /**
     * Set only through create, from the first lambda argument.
     */
    public int count;

    public final boolean enabled;

    public StateUpdateContinuation(
            boolean z, MutableState state, Continuation2 continuation2) {
        super(2, continuation2);
        this.enabled = z;
        this.state = state;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        StateUpdateContinuation continuation = new StateUpdateContinuation(this.enabled, this.state, completion);
        // Stores the argument as an int, so any Number works, with a fractional value truncated.
        continuation.count = ((Number)obj).intValue();
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a new instance, so the shared fields of this one are never changed.
        return ((StateUpdateContinuation) this.create(Integer.valueOf(((Number) p1).intValue()), (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int count = this.count;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed with is a failure, before any state is touched.
        AppUtils.throwOnFailure(result);
        MutableState state = this.state;
        boolean enabled = this.enabled;
        // Enabled with a positive count and a false state sets it to true. Example: enabled, count
        // 3, state false gives true. Enabled with count 0, or with the state already true, leaves
        // it unchanged.
        if (enabled && !(Boolean)state.getValue() && count > 0) {
            state.setValue(Boolean.TRUE);
        } else if (!enabled){
            state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
