/*
 * Route argument holding a ReportMember; unlike ArgumentRouteRef, it is not a NavArgsProvider.
 */
package app.routes2;

import app.reports2.ReportMember;

public final class RouteRef implements RouteArgs {
    public final ReportMember navigator;

    public RouteRef(ReportMember reportMember) {
        this.navigator = reportMember;
    }
}
