/*
 * Coroutine body with one argument that, when run, reports a cancellation to the completion
 * callback of the request it was built with. create copies it with a new completion, and invoke
 * builds that copy and runs its body at once.
 */
package app.auth;

import com.obleza.norsarix.core.Outcome;
import core3.FormScreenState;
import app.core3.StartAuthenticationRequest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class CancelOAuthFlow extends SuspendLambda implements Function1 {
    public final FormScreenState flow;

    public CancelOAuthFlow(FormScreenState flow, Continuation completion) {
        super(1, completion);

        this.flow = flow;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new CancelOAuthFlow(this.flow, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        // Runs the body on a fresh copy and returns Unit whatever invokeSuspend yields; as shown,
        // the body never suspends.
        CancelOAuthFlow lambda = (CancelOAuthFlow) this.create((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any callback runs. After that,
        // flow must be a StartAuthenticationRequest or the cast throws ClassCastException, and its
        // completion receives an Outcome error with code Canceled.
        ResultKt.throwOnFailure($result);
        ((StartAuthenticationRequest) this.flow).completion.invoke(Outcome.withError(new com.obleza.norsarix.core.Error("Canceled", "User canceled OAuth flow", null, null, false)));
        return Unit.INSTANCE;
    }
}
