/*
 * Wraps an upstream flow so that collecting it routes values through a FlowCollectorAdapter
 * configured by kind. d builds the adapter around the downstream collector and arg, then delegates
 * collection to upstream with the same continuation. Kinds 0, 1 and 2 use adapter modes 1, 5 and
 * 6, with arg cast to ReportsViewModel, SourceModel and WorkRequestBase. Any other kind uses mode
 * 7 with a MapModel. arg must match the kind, or the cast fails when d runs.
 */
package app.calendar;

import app.ui3.u8_2;

import app.dashboard.FlowCollectorAdapter;
import app.flow5.i_2;
import app.flow5.j_2;
import app.flow5.r0_2;
import map.MapModel;
import app.coroutines.util.n0_2;
import source.SourceModel;
import vn.a_2;
import app.draratia.WorkRequestBase;

public final class FlowMapper implements i_2 {
    public final int kind;
    public final i_2 upstream;
    public final Object arg;

    public FlowMapper(i_2 upstream, Object arg, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.arg = arg;
    }

    // Collects the upstream flow through an adapter chosen by kind.
    @Override
    public Object d(j_2 collector, un.c_2 continuation) {
        Object outcome;
        switch (kind) {
            case 0:
                // Kind 0 and the default branch also cast upstream, to u8_2 and r0_2 respectively,
                // so upstream must have that type for those kinds.
                outcome = ((u8_2) this.upstream).d(new FlowCollectorAdapter(1, collector, (ReportsViewModel) this.arg), continuation);
                // A suspended marker is returned as is so the caller suspends too; any completed
                // result is replaced by n0_2.a.
                if (outcome == a_2.COROUTINE_SUSPENDED) {
                    return outcome;
                }

                return n0_2.a;
            case 1:
                outcome = this.upstream.d(new FlowCollectorAdapter(5, collector, (SourceModel) this.arg), continuation);
                if (outcome == a_2.COROUTINE_SUSPENDED) {
                    return outcome;
                }

                return n0_2.a;
            case 2:
                outcome = this.upstream.d(new FlowCollectorAdapter(6, collector, (WorkRequestBase) this.arg), continuation);
                if (outcome == a_2.COROUTINE_SUSPENDED) {
                    return outcome;
                }

                return n0_2.a;
            default:
                outcome = ((r0_2) this.upstream).d(new FlowCollectorAdapter(7, collector, (MapModel) this.arg), continuation);
                if (outcome == a_2.COROUTINE_SUSPENDED) {
                    return outcome;
                }

                return n0_2.a;
        }
    }
}
