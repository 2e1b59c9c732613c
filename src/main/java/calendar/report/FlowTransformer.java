/*
 * Wraps an upstream flow. Collecting it wraps the downstream collector in a MapUiModel built with
 * the repository and the SharedStateKey, then collects upstream into that wrapper.
 */
package calendar.report;

import app.calendar.SharedStateKey;
import app.ui3.MapUiModel;

import app.coroutines.util.n0_2;

public final class FlowTransformer implements jr.i_2 {
    public final jr.i_2 upstream;
    public final CalendarPreviewRepository block;
    public final SharedStateKey collectSafely;

    public FlowTransformer(jr.i_2 upstream, CalendarPreviewRepository block, SharedStateKey collectSafely) {
        this.upstream = upstream;
        this.block = block;
        this.collectSafely = collectSafely;
    }

    @Override
    public final Object d(jr.j_2 collector, un.c_2 continuation) {
        MapUiModel wrapper = new MapUiModel(collector, 1, this.block, this.collectSafely);
        Object result = this.upstream.d(wrapper, continuation);
        // A suspended upstream collection is passed back as COROUTINE_SUSPENDED, and any completed
        // result is replaced by n0_2.a.
        return result == vn.a_2.COROUTINE_SUSPENDED ? result : n0_2.a;
    }
}
