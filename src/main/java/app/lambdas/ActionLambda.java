/*
 * Suspend lambda with two behaviours picked by kind. Kind 0 ends an AnimationRunner's animation
 * and snaps it to a clamped value, and any other kind resets a SessionTimer from a SessionWorker.
 * invoke uses create to build a fresh copy bound to the caller's continuation, then runs
 * invokeSuspend on that copy at once. The instance itself only carries kind, target and arg.
 */
package app.lambdas;

import androidx.glance.session.SessionWorker;

import app.continuations.Continuation2;
import app.continuations.internal.SuspendLambda;
import app.continuations.intrinsics.CoroutineSingletons;
import app.coroutines.util.AppUtils;
import kotlin.Unit;
import app.widget.SessionTimer;

import kotlin.jvm.functions.Function1;

public final class ActionLambda extends SuspendLambda implements Function1 {
    public final int kind;

    public final Object target;

    public final Object arg;

    public ActionLambda(int kind, Object target, Object arg, Continuation2 continuation2) {
        super(1, continuation2);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        // Only kinds 0 and 1 exist here, so any nonzero kind is recreated as kind 1. For kind 0,
        // arg is carried over without a cast.
        switch (this.kind) {
            case 0:
                return new ActionLambda(0, (AnimationRunner) this.target, this.arg, continuation2);
            default:
                return new ActionLambda(1, (SessionTimer) this.target, (SessionWorker) this.arg, continuation2);
        }
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Continuation2 continuation2 = (Continuation2) input;
        switch (kind) {
            case 0:
                ActionLambda actionLambda = (ActionLambda) create(continuation2);
                Unit unitValue = Unit.INSTANCE;
                // The value from invokeSuspend is dropped and Unit is returned. Both shown
                // branches of invokeSuspend finish without returning the suspension marker.
                actionLambda.invokeSuspend(unitValue);
                return unitValue;
            default:
                ActionLambda actionLambda2 = (ActionLambda) create(continuation2);
                Unit unitValue2 = Unit.INSTANCE;
                actionLambda2.invokeSuspend(unitValue2);
                return unitValue2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unitValue = Unit.INSTANCE;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwOnFailure(result);
                AnimationRunner animationRunner = (AnimationRunner) target;
                // The animation is ended first. The same clamped value is then written to both the
                // internal value state and the target state, so the two agree afterwards.
                AnimationRunner.endAnimation(animationRunner);
                Object clamped = animationRunner.clampValue(arg);
                animationRunner.internalState.valueState.setValue(clamped);
                animationRunner.targetState.setValue(clamped);
                return unitValue;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwOnFailure(result);
                ((SessionTimer) target).reset(((SessionWorker) arg).e.c);
                return unitValue;
        }
    }
}
