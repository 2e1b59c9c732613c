/*
 * A single shared NavigationAction with no state, reached through INSTANCE.
 */
package app.navigation.notes;

import app.navigation4.NavigationAction;

public final class NoOpInsetsProvider implements NavigationAction {

    public static final NoOpInsetsProvider INSTANCE = new NoOpInsetsProvider();
}
