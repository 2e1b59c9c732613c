/*
 * A one-argument suspend lambda whose body rethrows a failed result and otherwise returns null
 * without suspending. invoke builds a fresh instance bound to the given continuation through
 * create and runs that copy's body with Unit.
 */
package app.coroutine;

import kotlin.jvm.functions.Function1;

import app.coroutines.core.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.coroutines.util.AppUtils;

public final class CompletionLambda extends SuspendLambda implements Function1 {
    public CompletionLambda(int arity, Continuation c) {
        super(arity, c);
    }

    public final Continuation create(Continuation c) {
        return new CompletionLambda(1, c);
    }

    public final Object invoke(Object self) {
        return ((CompletionLambda) create((Continuation) self)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(result);
        return null;
    }
}
