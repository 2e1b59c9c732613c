/*
 * Resume point for the static WidgetCallback.run. It saves the resumed value and sets label's sign
 * bit, then calls run again with two null arguments and itself.
 */
package app.worker.continuations;

import app.coroutines.api.Continuation;
import app.coroutines.base.Continuation2;

public final class StaticCallContinuation extends Continuation2 {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return WidgetCallback.run(null, null, this);
    }

    public StaticCallContinuation(Continuation completion) {
        super(completion);
    }
}
