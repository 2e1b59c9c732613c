/*
 * One suspend lambda class with two bodies chosen by kind: kind 0 returns its payload as a String,
 * and any other kind treats the payload as a SelectionController and applies its pending
 * selection. create copies kind and payload into a new instance bound to the given continuation,
 * and invoke runs that copy with Unit; neither body suspends.
 */
package app.coroutine;

import app.compose.lambdas.SelectionController;

import kotlin.jvm.functions.Function1;

import app.coroutines.core.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.coroutines.util.AppUtils;

public final class ValueLambda extends SuspendLambda implements Function1 {
    public final int kind;
    public final Object payload;


    public ValueLambda(int code, Object prop2, Continuation continuation) {
        super(1, continuation);
        this.kind = code;
        this.payload = prop2;
    }

    @Override
    public Continuation create(Continuation value) {
        switch (this.kind) {
            case 0:
                // The cast makes a payload that is neither a String nor null throw
                // ClassCastException here, when the copy is made, rather than inside the body.
                return new ValueLambda(0, (String)this.payload, value);
            default:
                return new ValueLambda(1, (SelectionController)this.payload, value);
            
        }
    }

    @Override
    public Object invoke(Object continuation) {
        switch (kind) {
            case 0:
                return ((ValueLambda) this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            // For kind 0 invoke returns the body's String; for every other kind the body's result
            // is dropped and Unit is returned.
            default:
                ((ValueLambda) this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            
        }
    }

    
    @Override
    public final Object invokeSuspend(Object result) {
        int code = kind;
        Object prop = payload;
        switch (code) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result is rethrown before the payload is returned.
                AppUtils.throwOnFailure(result);
                return (String)prop;
            default:
                CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwOnFailure(result);
                SelectionController controller = (SelectionController)prop;
                // The controller applies its own pendingSelection, so the outcome depends on that
                // field's value when the body runs, not when the lambda was built.
                controller.applySelection(controller.pendingSelection);
                return Unit.INSTANCE;
            
        }
    }

}
