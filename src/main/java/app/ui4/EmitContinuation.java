/*
 * Resumption frame for MappingCollector.emit. It stores the resumed result and re-enters emit with
 * itself as the continuation.
 */
package app.ui4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector collector, Continuation $completion) {
        super($completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit to mark the frame as resumed. emit is then re-entered with a null
        // value and this frame.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
