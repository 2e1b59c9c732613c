/*
 * Continuation frame for a call to p on the stored processor. On resumption it stores the result,
 * marks label, and calls p again with a null value and this frame.
 */
package app.reports;

import androidx.appcompat.widget.s_2;
import app.coroutines.base.Continuation2;
import app.coroutines.impl.BaseContinuation;
import app.flow5.EmptyFlow;

public final class ProcessContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final s_2 processor;

    public ProcessContinuation(s_2 delegatingHandler, Continuation2 continuation) {
        super(continuation);
        this.processor = delegatingHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.processor.p(null, this);
    }
}
