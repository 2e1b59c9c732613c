/*
 * Single-purpose suspend lambda that ends an AnimationRunner's animation. invoke uses create to
 * make a copy bound to the given continuation, then runs invokeSuspend on it immediately and
 * returns Unit.
 */
package app.lambdas;

import app.continuations.Continuation2;
import app.continuations.internal.SuspendLambda;
import app.continuations.intrinsics.CoroutineSingletons;
import app.coroutines.util.AppUtils;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class InvokeLambda extends SuspendLambda implements Function1 {
    public final AnimationRunner owner;

    public InvokeLambda(AnimationRunner animationRunner, Continuation2 continuation2) {
        super(1, continuation2);
        this.owner = animationRunner;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new InvokeLambda(this.owner, continuation2);
    }

    @Override
    public final Object invoke(Object input) {
        InvokeLambda invokeLambda = (InvokeLambda) create((Continuation2) input);
        Unit unitValue = Unit.INSTANCE;
        invokeLambda.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(result);
        // Unlike kind 0 of ActionLambda, this writes no value afterwards. The only work is the
        // endAnimation call.
        AnimationRunner.endAnimation(this.owner);
        return Unit.INSTANCE;
    }
}
