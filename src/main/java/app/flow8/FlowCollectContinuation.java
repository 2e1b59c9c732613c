/*
 * Suspension state for MultiFlowCollector.emit. It keeps the resumed result and a label, and on
 * resume calls emit again with itself, so emit can read that state and carry on from where it
 * paused.
 */
package app.flow8;

import app.flow2.MultiFlowCollector;
import app.continuation.Continuation2;
import app.coroutines.Continuation;

public final class FlowCollectContinuation extends Continuation2 {
    public final MultiFlowCollector collector;
    /**
     * Resume point used by emit; invokeSuspend sets the sign bit before re-entering.
     */
    public int label;
    public Object result;

    public FlowCollectContinuation(MultiFlowCollector multiFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = multiFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
