/*
 * Suspension state for DashboardWidgetWorker.runWork. On resume, invokeSuspend stores the result,
 * sets the top bit of label and calls runWork again with the worker and this object. RunWork
 * continues from the resume point recorded in label.
 */
package app.dashboard3;

import com.obleza.android.widget.dashboard.DashboardWidgetWorker;

import suspending.Continuation2;

public final class WidgetWorkerContinuation extends Continuation2 {

    public DashboardWidgetWorker spilledWorker;
    public Object result;
    public int label;
    public final DashboardWidgetWorker worker;

    public WidgetWorkerContinuation(DashboardWidgetWorker worker,Continuation2 completion){
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        // Only the sign bit is set here. The lower bits still hold where runWork suspended.
        this.label |= Integer.MIN_VALUE;
        return DashboardWidgetWorker.runWork(this.worker,this);
    }
}
