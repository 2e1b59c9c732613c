/*
 * Resumption frame for ActionRunner.run. invokeSuspend stores the resumed value, sets the sign bit
 * of mark and calls run again with a null first argument and this frame.
 */
package app.navigation4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DestinationContinuation extends ContinuationImpl {
    public final ActionRunner runner;
    public int mark;
    public Object result;

    public DestinationContinuation(ActionRunner action, Continuation continuation) {
        super(continuation);
        runner = action;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.mark |= Integer.MIN_VALUE;
        return runner.run(null, this);
    }
}
