/*
 * Suspension frame for SheetNestedScrollConnection.onPostFlingSuspend that keeps the resume
 * result, the label and a velocity slot between suspensions.
 */
package app.map.sheet;

import wn.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public long velocity;
    public Object result;
    public int label;
    public final SheetNestedScrollConnection owner;

    public StateMachineContinuation(SheetNestedScrollConnection owner, ContinuationImpl param) {
        super(param);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Setting the sign bit on label tells onPostFlingSuspend that it is being resumed with
        // this frame, not called fresh.
        this.label |= Integer.MIN_VALUE;
        return owner.onPostFlingSuspend(0L, 0L, this);
    }
}
