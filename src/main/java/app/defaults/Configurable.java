/*
 * Marker interface that adds no members to NavigationAction.
 */
package app.defaults;

import app.navigation4.NavigationAction;

public interface Configurable extends NavigationAction {
}
