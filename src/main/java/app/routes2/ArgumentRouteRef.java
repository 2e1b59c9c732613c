/*
 * Route argument holding a ReportMember. It is both RouteArgs and NavArgsProvider, unlike
 * RouteRef, which is only RouteArgs.
 */
package app.routes2;

import app.navigation4.NavArgsProvider;
import app.reports2.ReportMember;

public final class ArgumentRouteRef implements RouteArgs, NavArgsProvider {
    public final ReportMember navigator;

    public ArgumentRouteRef(ReportMember reportMember) {
        this.navigator = reportMember;
    }
}
