/*
 * Carries the resumed result and a label for MappingFlowCollector.emit. When resumed, it re-enters
 * emit with a null value and itself.
 */
package app.sourcepicker;

import app.coroutines.Continuation2;
import app.coroutines.core.ContinuationCallback;
import app.review.MappingFlowCollector;

public final class FlowEmitContinuation extends Continuation2 {

    public final MappingFlowCollector flow;

    public Object result;
    public int label;

    public FlowEmitContinuation(final MappingFlowCollector $receiver, final ContinuationCallback $completion) {
        super($completion);
        this.flow = $receiver;
    }

    @Override public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Sets label's sign bit while keeping its lower bits, before re-entering.
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
