/*
 * Suspension state for DashboardRefreshAction.performRefresh. Its fields carry the action,
 * context, widget, one int and the last result across suspension points. On resume, invokeSuspend
 * stores the result, sets the top bit of label and calls performRefresh again with this object.
 */
package app.dashboard3;

import android.content.Context;

import com.obleza.android.widget.dashboard.DashboardRefreshAction;

import suspending.Continuation2;

public final class DashboardRefreshContinuation extends Continuation2 {

    /**
     * The spilled fields here are written by performRefresh before it suspends, not by this class.
     */
    public DashboardRefreshAction spilledAction;
    public Context context;
    public DashboardWidget widget;
    public int spilledValue;
    public Object result;
    public int label;
    public final DashboardRefreshAction action;

    public DashboardRefreshContinuation(DashboardRefreshAction action,Continuation2 completion){
        super(completion);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        // Only the sign bit is set here. The lower bits still hold the resume point.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the second argument, with this object as the continuation.
        return DashboardRefreshAction.performRefresh(this.action,null,this);
    }
}
