/*
 * Suspension state for WidgetWorker.cancelWatchdog. On resume, invokeSuspend stores the result,
 * sets the top bit of label and calls cancelWatchdog again with null and this object. Spilled
 * fields hold the worker and context across suspension.
 */
package app.dashboard3;

import android.content.Context;

import suspending.Continuation2;

public final class SyncSuspendContinuation extends Continuation2 {

    public WidgetWorker spilledWorker;
    public Context context;
    public Object result;
    public int label;
    public final WidgetWorker worker;

    public SyncSuspendContinuation(WidgetWorker worker,Continuation2 completion){
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        // Only the sign bit is set here. The lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return WidgetWorker.cancelWatchdog(this.worker,null,this);
    }
}
