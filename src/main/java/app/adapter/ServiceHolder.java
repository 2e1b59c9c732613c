/*
 * Wraps a ReportMember so it can be passed where a NavigationAction is expected, exposing it
 * unchanged as delegate.
 */
package app.adapter;

import app.navigation4.NavigationAction;
import app.reports2.ReportMember;

public final class ServiceHolder implements NavigationAction {
    public final ReportMember delegate;

    public ServiceHolder(final ReportMember delegate) {
        this.delegate = delegate;
    }
}
