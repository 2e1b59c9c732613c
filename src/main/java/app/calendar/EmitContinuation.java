/*
 * Holds the resume state for a suspended emit on a t8_2 flow: result stores the resumed value, and
 * label carries the state word. invokeSuspend hands this continuation back to emit with a null
 * value.
 */
package app.calendar;

import app.ui3.t8_2;

public final class EmitContinuation extends wn.c_2 {
    public Object result;
    public int label;
    public final t8_2 flow;

    public EmitContinuation(t8_2 flow, un.c_2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit((Object) null, this);
    }
}
