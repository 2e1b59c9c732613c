/*
 * Continuation frame for SnackbarManager.showSnackbar: on resume it saves the result, sets the top
 * bit of suspendFlags and calls showSnackbar again with null arguments and itself as the
 * continuation, returning the value that call produces.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public WidgetAppWidgetManager stateRef;
    public Function0 action;
    public int suspendFlags;
    public final SnackbarManager owner;

    public StateContinuation(final SnackbarManager snackbarManager, final ContinuationImpl completion) {
        super(completion);
        owner = snackbarManager;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        Object obj2;
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the other flag bits
        // intact, e.g. 1 becomes 0x80000001.
        this.suspendFlags |= Integer.MIN_VALUE;
        obj2 = this.owner.showSnackbar(null, null, null, null, this);
        return obj2;
    }
}
