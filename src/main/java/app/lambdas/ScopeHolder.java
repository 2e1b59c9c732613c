/*
 * Wraps an ActiveJob, exposed through the final scope field.
 */
package app.lambdas;

import app.coroutines.ActiveJob;

public final class ScopeHolder {
    public final ActiveJob scope;

    public ScopeHolder(ActiveJob jobImpl) {
        RunPriority priority = RunPriority.Default;
        this.scope = jobImpl;
    }
}
