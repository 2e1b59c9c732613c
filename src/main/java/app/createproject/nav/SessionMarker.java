package app.createproject.nav;

import app.navigation4.NavigationAction;

/**
 * Session marker interface, implemented by {@link EmptySingleton}.
 */
public interface SessionMarker extends NavigationAction {
}
