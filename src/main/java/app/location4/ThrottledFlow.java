/*
 * Flow decorator that forwards collection to an upstream flow. Before doing so, it wraps the
 * downstream collector in a MappingFlowCollector whose mode number is fixed by caseIndex when the
 * object is built. The upstream's suspension marker passes straight through to the caller. Any
 * other completion is reported as Unit.
 */
package app.location4;

import app.coroutines.core.CoroutineContinuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.flow5.Flow;
import app.flow5.FlowCollector;
import app.review.MappingFlowCollector;

public final class ThrottledFlow implements Flow {
    public final int caseIndex;
    /**
     * Source flow that receives the wrapped collector on every collect call.
     */
    public final Flow upstream;

    public ThrottledFlow(Flow flow, int i) {
        this.caseIndex = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, CoroutineContinuation completion) {
        // each case wraps the downstream collector with a different mapping mode
        switch (caseIndex) {
            case 0:
                Object collect = this.upstream.collect(new MappingFlowCollector(flowCollector, 2), completion);
                // The suspended marker is returned as it is so the caller suspends too. Any other
                // value is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new MappingFlowCollector(flowCollector, 4), completion);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.upstream.collect(new MappingFlowCollector(flowCollector, 5), completion);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            // Indexes 0, 1 and 2 map to modes 2, 4 and 5. Every other index, for example 3 or -1,
            // lands here and uses mode 6.
            default:
                Object collect4 = this.upstream.collect(new MappingFlowCollector(flowCollector, 6), completion);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
        }
    }
}
