/*
 * Flow that runs each upstream item through a mapping step. Collecting it wraps the downstream
 * collector in a ProjectListMapper that carries the predicate, flag and repository, then collects
 * the upstream into that mapper, so all filtering and mapping happens inside ProjectListMapper.
 */
package app.flow;

import app.tracker.state.TrackerState;
import app.flow5.i_2;
import app.flow5.j_2;
import app.flow5.t1_2;
import app.coroutines.util.n0_2;
import un.c_2;

public final class TransformFlow implements i_2 {
    public final i_2 upstream;
    public final TrackerState predicate;
    public final boolean flag;
    public final BaseRepository transform;

    public TransformFlow(final t1_2 upstream, final TrackerState predicate, final boolean flag, final BaseRepository transform) {
        this.upstream = upstream;
        this.predicate = predicate;
        this.flag = flag;
        this.transform = transform;
    }

    @Override
    public final Object d(final j_2 flowCollector, final c_2 continuation) {
        final boolean flag = this.flag;
        final BaseRepository transform = this.transform;
        final TrackerState predicate = this.predicate;
        final Object collect = this.upstream.d(new ProjectListMapper(flowCollector, predicate, flag, transform), continuation);
        // If upstream collection suspends, the marker is passed straight back so the caller
        // suspends too; only a finished collection returns n0_2.a as its completion value.
        if (collect == vn.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return n0_2.a;
    }
}
