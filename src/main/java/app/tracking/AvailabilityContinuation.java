/*
 * Resumption frame for LocationTracker.resolveLocation. It holds the resumed result, a label and a
 * saved long, and re-enters that method with itself as the continuation.
 */
package app.tracking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AvailabilityContinuation extends ContinuationImpl {
    public long J$0;
    public Object result;
    public int label;
    public final LocationTracker this$0;

    public AvailabilityContinuation(LocationTracker receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.label = this.label | Integer.MIN_VALUE;
        // Passes this frame back in, so the stored result, the flagged label and J$0 reach
        // resolveLocation together.
        return this.this$0.resolveLocation(0L, (ContinuationImpl) this);
    }
}
