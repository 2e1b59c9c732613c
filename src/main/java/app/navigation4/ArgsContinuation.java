/*
 * Resumption frame for ActionHandler.resolve. invokeSuspend keeps the resumed value in result and
 * calls resolve again with a null first argument and this frame, so resolve runs again with the
 * saved state.
 */
package app.navigation4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame that re-enters handler.resolve; the re-entry bit lives on scope.
 */
public final class ArgsContinuation extends ContinuationImpl {
    public final ActionHandler handler;
    public int scope;
    public Object result;

    public ArgsContinuation(ActionHandler actionHandler, Continuation continuation) {
        super(continuation);
        handler = actionHandler;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.scope |= Integer.MIN_VALUE;
        return handler.resolve(null, this);
    }
}
