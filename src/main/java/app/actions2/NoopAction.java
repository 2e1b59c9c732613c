/*
 * Stateless navigation action with no fields, used through one shared static instance.
 */
package app.actions2;

import app.navigation4.NavigationAction;

public final class NoopAction implements NavigationAction {
    public static final NoopAction instance = new NoopAction();
}
