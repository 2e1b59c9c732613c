/*
 * Suspension state for WidgetWorker.updateEnabled. On resume, invokeSuspend stores the result,
 * sets the top bit of label and calls updateEnabled again with null and this object. Spilled
 * fields carry the worker and context across suspension.
 */
package app.dashboard3;

import android.content.Context;

import suspending.Continuation2;

public final class LoadSuspendContinuation extends Continuation2 {

    public WidgetWorker spilledWorker;
    public Context context;
    public Object result;
    public int label;
    public final WidgetWorker worker;

    public LoadSuspendContinuation(WidgetWorker worker,Continuation2 completion){
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        // Only the sign bit is set here. The lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return WidgetWorker.updateEnabled(this.worker,null,this);
    }
}
