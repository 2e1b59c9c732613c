/*
 * A three-argument suspend lambda that, on each invoke, builds a fresh copy bound to the
 * continuation in the third argument and runs its body, which logs a "completed " message naming
 * the runtime class of the wrapped action. The first two arguments are ignored, and the action
 * itself is not called here, only its class is read.
 */
package app.ui2;

import app.lambdas.FragmentUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CompletionLoggingLambda extends SuspendLambda implements Function3 {
    public final Function0 action;

    public CompletionLoggingLambda(final Function0 function0, final Continuation continuation) {
        super(3, continuation);
        action = function0;
    }

    @Override
    public Object invoke(final Object pv1, final Object pv2, final Object pv3) {

        // A new instance is made per call so each run gets its own continuation; its body returns
        // Unit without suspending, so that Unit is the call's result.
        return new CompletionLoggingLambda(this.action, (Continuation) pv3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumed result is rethrown here before anything is logged.
        ResultKt.throwOnFailure(result);
        String prefix = "completed ";
        Class clazz = this.action.getClass();
        // The message is built from the action's runtime class and the prefix by
        // FragmentUtils.concatClass, then passed to iu.d_2.a.a.
        String message = FragmentUtils.concatClass(clazz, prefix);
        iu.d_2.a.a(message);
        return Unit.INSTANCE;
    }
}
