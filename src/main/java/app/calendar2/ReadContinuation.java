/*
 * Holds the paused state of c2_2.x. When resumed, it records the result, flags label and calls x
 * again with null arguments and this continuation.
 */
package app.calendar2;

import androidx.recyclerview.widget.c2_2;

import app.reports2.ReportMember;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public final c2_2 adapter;
    /**
     * The owner and item fields are not set here; invokeSuspend writes only result and label.
     */
    public c2_2 owner;
    public ReportMember item;
    public Object result;
    public int label;

    public ReadContinuation(c2_2 adapter, ContinuationImpl continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.adapter.x(null, null, this);
    }
}
