/*
 * Holds the paused state of TimesheetsViewModel.updateState. Resuming it stores the result, flags
 * label and calls the static updateState again with the owner, a null argument and this
 * continuation.
 */
package app.projects2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TimesheetsViewModel owner;

    public StateContinuation(TimesheetsViewModel timesheetsViewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = timesheetsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; the lower bits of label are preserved.
        this.label |= Integer.MIN_VALUE;
        return TimesheetsViewModel.updateState(this.owner, null, this);
    }
}
