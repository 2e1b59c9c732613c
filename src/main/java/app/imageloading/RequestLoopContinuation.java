/*
 * A one-argument suspend lambda that captures everything needed to run an image request. create
 * copies all seven captured fields into a fresh instance bound to the given continuation. invoke
 * runs that copy, so each call starts from new state. invokeSuspend first passes its incoming
 * result to qn.t_2.R, then builds an EmitContinuation from the same fields and returns what
 * jr.s_2.h produces from it.
 */
package app.imageloading;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import un.Continuation;
import vn.CoroutineSingletons;
import wn.SuspendLambda;

public final class RequestLoopContinuation extends SuspendLambda implements Function1 {
    public final ImageRequestTarget target;
    public final com.bumptech.glide.s_2 context;
    public final ImageRequestConfig requestConfig;
    public final om.n_2 loadingPlaceholderInit;
    public final om.n_2 errorPlaceholderInit;
    public final om.n_2 stringsManager;
    public final om.m semantics;

    public RequestLoopContinuation(ImageRequestTarget imageRequestTarget, com.bumptech.glide.s_2 s_2Var, ImageRequestConfig imageRequestConfig, om.n_2 n_2Var, om.n_2 n_2Var2, om.n_2 n_2Var3, om.m semantics, Continuation continuation) {
        // Arity 1 matches the single Function1 parameter, the continuation.
        super(1, continuation);
        this.target = imageRequestTarget;
        this.context = s_2Var;
        this.requestConfig = imageRequestConfig;
        this.loadingPlaceholderInit = n_2Var;
        this.errorPlaceholderInit = n_2Var2;
        this.stringsManager = n_2Var3;
        this.semantics = semantics;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        ImageRequestTarget imageRequestTarget = this.target;
        com.bumptech.glide.s_2 s_2Var = this.context;
        ImageRequestConfig imageRequestConfig = this.requestConfig;
        om.n_2 n_2Var = this.loadingPlaceholderInit;
        om.n_2 n_2Var2 = this.errorPlaceholderInit;
        om.n_2 n_2Var3 = this.stringsManager;
        return new RequestLoopContinuation(imageRequestTarget, s_2Var, imageRequestConfig, n_2Var, n_2Var2, n_2Var3, this.semantics, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The fresh instance is what runs, not this one, so this object's own state is never
        // advanced by a call.
        return ((RequestLoopContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        qn.t_2.R(obj);
        return jr.s_2.h(new EmitContinuation(this.target, this.context, this.requestConfig, this.loadingPlaceholderInit, this.errorPlaceholderInit, this.stringsManager, this.semantics, null));
    }
}
