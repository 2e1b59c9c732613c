/*
 * Marker interface placing authentication handlers within the NavigationAction hierarchy, adding
 * no members.
 */
package app.auth3;

import app.navigation4.NavigationAction;

public interface AuthHandler extends NavigationAction {
}
