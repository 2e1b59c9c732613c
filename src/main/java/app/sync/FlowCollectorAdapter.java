/*
 * Adapts a GuardedFlow to Flow by wrapping the downstream collector in a FilteringCollector. The
 * kind value picks the mode the collector is given. The return value is either Unit or the
 * suspension marker, which must be passed up unchanged so the caller suspends.
 */
package app.sync;

import kotlin.Unit;

import app.flow5.Flow;
import app.flow5.FlowCollector;
import app.flow5.GuardedFlow;

import datastatus.FilteringCollector;

import app.coroutines.Continuation2;

import app.coroutines.state.CoroutineSingletons;

public final class FlowCollectorAdapter implements Flow {
    public final int kind;
    public final GuardedFlow flow;

    public FlowCollectorAdapter(GuardedFlow flow, int kind) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override // app.flow5.Flow
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation) {
        switch (kind) {
            case 0:
                // Kind 0 wraps the collector with mode 1; every other kind, not only 1, falls to
                // the default branch and uses mode 2.
                Object collect = flow.collect(new FilteringCollector(flowCollector, 1), continuation);
                // If the upstream collect suspended, the marker is returned as is; any finished
                // result is turned into Unit.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            default:
                Object collect2 = flow.collect(new FilteringCollector(flowCollector, 2), continuation);
                return collect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect2;
        }
    }
}
