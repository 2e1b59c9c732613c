/*
 * Marker type that makes every destination also a navigation action.
 */
package app.destinations;

import app.navigation4.NavigationAction;

public interface Destination extends NavigationAction {
}
