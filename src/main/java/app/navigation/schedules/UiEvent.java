/*
 * Marker interface narrowing NavigationAction; it declares no members of its own.
 */
package app.navigation.schedules;

import app.navigation4.NavigationAction;

public interface UiEvent extends NavigationAction {
}
