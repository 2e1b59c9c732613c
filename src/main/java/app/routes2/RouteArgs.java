/*
 * Member-less NavigationAction subtype shared by EmptyRoute, NoRouteArgs, RouteRef,
 * ArgumentRouteRef and TimestampArgs.
 */
package app.routes2;

import app.navigation4.NavigationAction;

public interface RouteArgs extends NavigationAction {
}
