/*
 * Abstract base that holds a tracker client, an organization manager and a filter view model, and
 * leaves apply for an organization entry to subclasses. load starts a ProjectSelectionCoroutine
 * for this repository through s_2.D on the manager's sharedState and returns that call's result.
 */
package app.flow;

import app.model.ProjectFilterViewModel;
import app.reports2.OrganizationEntry;
import app.session.OrganizationManager;
import app.tracker.state.WorkTracker;
import app.ui2.CoroutineDispatchersProvider;
import app.flow5.s_2;
import un.c_2;

public abstract class BaseRepository {
    public final WorkTracker client;
    public final OrganizationManager store;
    public final ProjectFilterViewModel cache;
    /**
     * Starts as an empty string rather than null.
     */
    public String lastQuery;

    public BaseRepository(final WorkTracker client, final OrganizationManager store, final ProjectFilterViewModel cache, final CoroutineDispatchersProvider coroutineDispatchersProvider) {
        this.client = client;
        this.store = store;
        this.cache = cache;
        this.lastQuery = "";
    }

    public abstract void apply(final OrganizationEntry p0);

    public final Object load(Object o, final c_2 continuation) {
        // The argument must be a FilterParams; any other type fails here with a ClassCastException
        // before any coroutine starts.
        o = (FilterParams)o;
        return s_2.D(this.store.sharedState, new ProjectSelectionCoroutine(0, this, (FilterParams)o, null));
    }
}
