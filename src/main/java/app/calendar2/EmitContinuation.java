/*
 * Holds the paused state of c0_2.emit. Resuming it stores the result, flags label and calls emit
 * again with this object, so the saved fields carry the state instead of the arguments.
 */
package app.calendar2;

import app.flow5.c0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final c0_2 owner;
    public Object result;
    public int label;

    public EmitContinuation(c0_2 collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while leaving the lower bits of label untouched.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
