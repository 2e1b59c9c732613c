/*
 * Resumption frame for FlowMapper.emit. When resumed, invokeSuspend keeps the delivered value in
 * result and sets the sign bit of mark. It then calls emit again with a null first argument and
 * itself.
 */
package app.flow10;

import app.core.FlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectKdContinuation extends ContinuationImpl {
    public final FlowMapper mapper;
    public int mark;
    public Object result;

    public CollectKdContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        mapper = flowMapper;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.mark |= Integer.MIN_VALUE;
        return mapper.emit(null, this);
    }
}
