/*
 * Stateless navigation action, shared through its single static instance.
 */
package account.nav;

import app.navigation4.NavigationAction;

public final class ClearAction implements NavigationAction {
    public static final ClearAction instance = new ClearAction();
}
