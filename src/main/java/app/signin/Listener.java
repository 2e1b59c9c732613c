/*
 * Marker interface that extends NavigationAction and declares no members of its own.
 */
package app.signin;

import app.navigation4.NavigationAction;

public interface Listener extends NavigationAction {
}
