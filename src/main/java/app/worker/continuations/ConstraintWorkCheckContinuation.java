/*
 * Resume point for ConstraintTrackingWorker.e. invokeSuspend saves the resumed value and sets
 * label's sign bit, then calls e again with the worker and this object and returns e's result.
 */
package app.worker.continuations;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.coroutines.base.Continuation2;
import app.sites.SiteSelection2;

public final class ConstraintWorkCheckContinuation extends Continuation2 {
    /**
     * Not assigned in this class. It is a public slot visible to the code re-entered through e.
     */
    public SiteSelection2 tracker;
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker;

    public ConstraintWorkCheckContinuation(ConstraintTrackingWorker constraintTrackingWorker, Continuation2 continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.e(this.worker, this);
    }
}
