/*
 * Shared NavigationAction with no fields, reached through its INSTANCE constant.
 */
package app.noop;

import app.navigation4.NavigationAction;

public final class NoOpInstance implements NavigationAction {
    public static final NoOpInstance INSTANCE = new NoOpInstance();
}
