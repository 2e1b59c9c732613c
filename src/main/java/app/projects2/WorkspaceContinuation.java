/*
 * Holds the paused state of TimesheetsViewModel.loadWorkspace. The resume step records the result,
 * flags label and calls the static loadWorkspace with the owner, null and this continuation.
 */
package app.projects2;

import app.actions.SharedStateHolder;

import calendar.Toggleable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkspaceContinuation extends ContinuationImpl {
    /**
     * item and toggleable are not set here; only result and label are written on resume.
     */
    public SharedStateHolder item;
    public Toggleable toggleable;
    public Object result;
    public int label;
    public final TimesheetsViewModel owner;

    public WorkspaceContinuation(TimesheetsViewModel timesheetsViewModel, Continuation continuation2) {
        super(continuation2);
        this.owner = timesheetsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The lower bits of label stay as they are; only the top bit is set.
        this.label |= Integer.MIN_VALUE;
        return TimesheetsViewModel.loadWorkspace(this.owner, null, this);
    }
}
