/*
 * Marker interface for UI states; it adds no members to NavigationAction.
 */
package app.state;

import app.navigation4.NavigationAction;

public interface UiState extends NavigationAction {
}
