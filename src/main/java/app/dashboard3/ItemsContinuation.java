/*
 * Holds what SyncRunner.syncAll must keep across a suspension: its resume position, the pending
 * result, an iterator and index, a done flag, the widget and a Context. invokeSuspend saves the
 * incoming result and calls back into syncAll with null and false for the other arguments and this
 * object as the last.
 */
package app.dashboard3;

import android.content.Context;

import java.util.Iterator;

/// Resume state for the suspending call into SyncRunner.syncAll.
public final class ItemsContinuation extends wn.c_2 {
    public int label;     // resume state
    public Object result; // pending result
    public Iterator iterator;
    public int index;
    public boolean done;
    public DashboardWidget repository;
    public Context context;
    public final SyncRunner handler;

    public ItemsContinuation(SyncRunner handler, wn.c_2 completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label keep the
        // state syncAll stored there.
        this.label |= Integer.MIN_VALUE;
        return handler.syncAll(null, false, null, this);
    }
}
