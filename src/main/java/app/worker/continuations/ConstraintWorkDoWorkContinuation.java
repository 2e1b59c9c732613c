/*
 * Resume point for ConstraintTrackingWorker.d. On resume it stores the value in result and ORs
 * Integer.MIN_VALUE into label, then re-enters d with the worker, three null arguments and itself.
 */
package app.worker.continuations;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.coroutines.base.Continuation2;

public final class ConstraintWorkDoWorkContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker;

    public ConstraintWorkDoWorkContinuation(ConstraintTrackingWorker constraintTrackingWorker, Continuation2 continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.d(this.worker, null, null, null, this);
    }
}
