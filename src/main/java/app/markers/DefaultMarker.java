/*
 * NavigationAction without state, exposed through a single shared INSTANCE.
 */
package app.markers;

import app.navigation4.NavigationAction;

public final class DefaultMarker implements NavigationAction {
    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
