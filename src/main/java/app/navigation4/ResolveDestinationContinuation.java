/*
 * Resumption frame for ResultHandle.saveHandle. invokeSuspend keeps the resumed value, sets the
 * sign bit of mark and re-enters saveHandle with two null arguments and this frame. The previous
 * slot is never set by this class.
 */
package app.navigation4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveDestinationContinuation extends ContinuationImpl {
    public final ResultHandle resolver;
    public int mark;
    public RestoredHandleCollector previous;
    public Object result;

    public ResolveDestinationContinuation(ResultHandle resultHandle, ContinuationImpl continuation) {
        super(continuation);
        resolver = resultHandle;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.mark |= Integer.MIN_VALUE;
        return resolver.saveHandle(null, null, this);
    }
}
