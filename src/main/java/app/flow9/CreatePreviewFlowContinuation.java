/*
 * Holds the paused state of TaggedDelegate.createPreviewFlow. invokeSuspend stores the resume
 * value in result, marks label and calls createPreviewFlow again with null arguments and this
 * object, which also carries the source and state fields.
 */
package app.flow9;

import app.coroutine.TaggedDelegate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import schedule.view.ScheduleState;

public final class CreatePreviewFlowContinuation extends ContinuationImpl {
    public final TaggedDelegate owner;
    public Object result;
    public int label;
    public TaggedDelegate source;
    public ScheduleState state;

    public CreatePreviewFlowContinuation(TaggedDelegate owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the top bit and keeps the lower bits, so label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createPreviewFlow(null, null, this);
    }
}
