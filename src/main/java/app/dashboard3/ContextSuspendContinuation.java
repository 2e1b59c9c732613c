/*
 * Suspension state for WidgetWorker.restartWorker. On resume, invokeSuspend records the result,
 * sets the top bit of label and calls restartWorker again with this object. Spilled fields carry
 * the worker and context across the suspension point.
 */
package app.dashboard3;

import android.content.Context;

import suspending.Continuation2;

public final class ContextSuspendContinuation extends Continuation2 {

    /**
     * Set by restartWorker before it suspends, not by this class.
     */
    public WidgetWorker spilledWorker;
    public Context context;
    public Object result;
    public int label;
    public final WidgetWorker worker;

    public ContextSuspendContinuation(WidgetWorker worker,Continuation2 completion){
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        // Only the top bit is set here. The lower bits keep the resume point recorded before
        // suspension.
        this.label |= Integer.MIN_VALUE;
        return WidgetWorker.restartWorker(this.worker,null,this);
    }
}
