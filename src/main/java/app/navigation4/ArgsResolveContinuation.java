/*
 * Resumption frame for ActionHandler.sendAction. invokeSuspend saves the resumed value, sets the
 * sign bit of scope and re-enters sendAction with a null first argument and itself.
 */
package app.navigation4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import pr.a_2;

import wn.j_2;

/**
 * Frame for ActionHandler.sendAction. The previous and postInit slots are not set by this
 * class.
 */
public final class ArgsResolveContinuation extends ContinuationImpl {
    public final ActionHandler handler;
    public a_2 previous;
    public j_2 postInit;
    /**
     * mark is another int slot that this class leaves untouched; the re-entry flag goes on scope
     * instead.
     */
    public int mark;
    public Object result;
    public int scope;

    public ArgsResolveContinuation(ActionHandler actionHandler, ContinuationImpl continuation) {
        super(continuation);
        handler = actionHandler;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.scope |= Integer.MIN_VALUE;
        return handler.sendAction(null, this);
    }
}
