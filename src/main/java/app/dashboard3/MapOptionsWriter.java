/*
 * Writes a set of dashboard values into a snapshot under the keys held in DashboardPreferenceKeys.
 * Each optional boxed value (the two zoom Longs, the two Strings, padding and trafficEnabled) is
 * written only when non-null, while buildingsEnabled, timestamp and indoorEnabled are written on
 * every run. create copies the captured values into a new writer bound to the given scope, invoke
 * runs that copy's body at once, and invokeSuspend does all the writes in one pass without
 * suspending.
 */
package app.dashboard3;

/// Writes the given values into the preferences; null values are skipped.
public final class MapOptionsWriter extends wn.j_2 implements fo.m {
    public Object scope;
    public final Long minZoom;
    public final Long maxZoom;
    public final String styleId;
    public final String tag;
    public final Long padding;
    public final Boolean trafficEnabled;
    public final boolean buildingsEnabled;
    public final long timestamp;
    public final boolean indoorEnabled;

    public MapOptionsWriter(
        Long minZoom,
        Long maxZoom,
        String styleId,
        String tag,
        Long padding,
        Boolean trafficEnabled,
        boolean buildingsEnabled,
        long timestamp,
        boolean indoorEnabled,
        un.c_2 continuation
    ) {
        super(2, continuation);
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.styleId = styleId;
        this.tag = tag;
        this.padding = padding;
        this.trafficEnabled = trafficEnabled;
        this.buildingsEnabled = buildingsEnabled;
        this.timestamp = timestamp;
        this.indoorEnabled = indoorEnabled;
    }

    @Override
    public final un.c_2 create(
        Object scope,
        un.c_2 dataSnapshot
    ) {
        // A fresh writer per call keeps each run's scope separate, so one instance can be invoked
        // for several snapshots.
        MapOptionsWriter writer = new MapOptionsWriter(
            this.minZoom,
            this.maxZoom,
            this.styleId,
            this.tag,
            this.padding,
            this.trafficEnabled,
            this.buildingsEnabled,
            this.timestamp,
            this.indoorEnabled,
            dataSnapshot
        );
        writer.scope = scope;
        return writer;
    }

    @Override
    public final Object invoke(Object scope, Object dataSnapshot) {
        // The body never returns COROUTINE_SUSPENDED, so invoke can run it directly and return
        // unitValue without checking for suspension.
        MapOptionsWriter writer = (MapOptionsWriter) create((o5.b_2) scope, (un.c_2) dataSnapshot);
        qn.n0_2 unitValue = qn.n0_2.a;
        writer.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o5.b_2 snapshot = (o5.b_2) this.scope;
        vn.a_2 coroutineSingletons = vn.a_2.COROUTINE_SUSPENDED;
        qn.t_2.R(result);
        // A null field makes no call to g for its key, so passing null for one value leaves that
        // key out of this write.
        if (this.minZoom != null) {
            snapshot.g(DashboardPreferenceKeys.todayKey, new Long(this.minZoom.longValue()));
        }
        if (this.maxZoom != null) {
            snapshot.g(DashboardPreferenceKeys.weekKey, new Long(this.maxZoom.longValue()));
        }
        if (this.styleId != null) {
            snapshot.g(DashboardPreferenceKeys.spentKey, this.styleId);
        }
        if (this.tag != null) {
            snapshot.g(DashboardPreferenceKeys.earnedKey, this.tag);
        }
        if (this.padding != null) {
            snapshot.g(DashboardPreferenceKeys.lastUpdatedKey, new Long(this.padding.longValue()));
        }
        if (this.trafficEnabled != null) {
            snapshot.g(DashboardPreferenceKeys.loggedInKey, this.trafficEnabled);
        }
        // These three come from primitive fields, which cannot be null, so their keys are written
        // on every run, e.g. false for buildingsEnabled is still stored.
        snapshot.g(DashboardPreferenceKeys.loadingKey, this.buildingsEnabled);
        snapshot.g(DashboardPreferenceKeys.startedRefreshKey, new Long(this.timestamp));
        snapshot.g(DashboardPreferenceKeys.hasSyncErrorKey, this.indoorEnabled);
        return qn.n0_2.a;
    }
}
