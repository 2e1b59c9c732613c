/*
 * Holds the paused state of TimesheetsViewModel.loadProjects. Resuming it stores the result, flags
 * label and calls loadProjects again with this continuation.
 */
package app.projects2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectContinuation extends ContinuationImpl {
    public final TimesheetsViewModel owner;
    public Object result;
    public int label;

    public ProjectContinuation(TimesheetsViewModel timesheetsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = timesheetsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added while the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadProjects(this);
    }
}
