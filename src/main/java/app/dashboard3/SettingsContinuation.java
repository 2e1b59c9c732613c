/*
 * Saves the locals of SyncRunner.syncBatches between suspensions: an iterator and index, two
 * flags, two Strings, three nullable Longs, a Boolean, a Context, the widget and a timestamp.
 * invokeSuspend stores the result, sets the sign bit of label and re-enters syncBatches with null,
 * false or 0L for every other argument and this object last.
 */
package app.dashboard3;

import android.content.Context;

import java.util.Iterator;

/// Resume state for the suspending call into SyncRunner.syncBatches.
public final class SettingsContinuation extends wn.c_2 {
    public int label;     // resume state
    public Object result; // pending result
    public Iterator iterator;
    public int index;
    public boolean clustering;
    public boolean mapVisible;
    public String name;
    public String tag;
    public Long minZoom;
    public Long maxZoom;
    public Long padding;
    public Boolean enabled;
    public Context context;
    public DashboardWidget repository;
    public long timestamp;
    public final SyncRunner handler;

    public SettingsContinuation(SyncRunner handler, wn.c_2 completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return handler.syncBatches(
            null, false, 0L, false, null, null, null, null, null, null, null, null, this
        );
    }
}
