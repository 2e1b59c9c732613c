/*
 * Resume frame for MappingCollector.emit. invokeSuspend saves the incoming result, ORs
 * Integer.MIN_VALUE into stateBits, and calls emit again with a null value and this frame as the
 * continuation.
 */
package app.session;

import app.flow5.MappingCollector;

public final class FlowEmitContinuation extends wn.c_2 {
    public final MappingCollector collector;
    public Object result;
    public int stateBits;

    public FlowEmitContinuation(MappingCollector mappingCollector, un.c_2 continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
