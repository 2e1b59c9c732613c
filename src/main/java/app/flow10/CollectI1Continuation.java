/*
 * Resumption frame for MultiFlowCollector.emit. When resumed, invokeSuspend stores the delivered
 * value in result and sets the sign bit of mark. It then calls emit again with a null first
 * argument and this frame as the continuation.
 */
package app.flow10;

import app.flow2.MultiFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectI1Continuation extends ContinuationImpl {
    public final MultiFlowCollector collector;
    public int mark;
    public Object result;

    public CollectI1Continuation(MultiFlowCollector multiFlowCollector, Continuation continuation) {
        super(continuation);
        collector = multiFlowCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.mark |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
