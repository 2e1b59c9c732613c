/*
 * Common type for dashboard states. It adds no members, so every dashboard state is also a
 * NavigationAction.
 */
package app.dashboard.state;

import app.navigation4.NavigationAction;

public interface DashboardState extends NavigationAction {

}
