/*
 * Marker type that makes every route also a navigation action.
 */
package app.routes;

import app.navigation4.NavigationAction;

public interface Route extends NavigationAction {
}
