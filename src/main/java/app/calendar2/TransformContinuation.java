/*
 * Holds the paused state of c2_2.t. Resuming it saves the incoming result, sets the sign bit of
 * label and re-enters t with null arguments and this object.
 */
package app.calendar2;

import androidx.recyclerview.widget.c2_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {
    public final c2_2 adapter;
    public c2_2 owner;
    public Object result;
    public int label;

    public TransformContinuation(c2_2 adapter, ContinuationImpl continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The lower bits of label are kept; only the top bit is added.
        this.label |= Integer.MIN_VALUE;
        return this.adapter.t(null, null, this);
    }
}
