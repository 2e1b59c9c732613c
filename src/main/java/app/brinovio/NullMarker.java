/*
 * NavigationAction with no fields, offered as one shared INSTANCE.
 */
package app.brinovio;

import app.navigation4.NavigationAction;

public final class NullMarker implements NavigationAction {
    public static final NullMarker INSTANCE = new NullMarker();
}
