/*
 * Flow that collects its guarded upstream through a MappingCollector wrapped around the downstream
 * collector. kind selects the collector's mode.
 */
package app.ui4;

import app.flow5.r0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlowCollector implements jr.i_2 {
    public final int kind;
    public final r0_2 guarded;

    public MappedFlowCollector(r0_2 guarded, int kind) {
        this.kind = kind;
        this.guarded = guarded;
    }

    @Override
    public final Object d(jr.j_2 collector, Continuation $completion) {
        // kind 0 uses mode 0 and kind 1 uses mode 5. Any other kind, for example 2 or 7, uses mode
        // 6.
        switch (this.kind) {
            case 0: {
                Object result = guarded.d(new MappingCollector(collector, 0), $completion);
                // The suspension marker is passed through so the caller suspends. Any other
                // upstream result is reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = guarded.d(new MappingCollector(collector, 5), $completion);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = guarded.d(new MappingCollector(collector, 6), $completion);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
