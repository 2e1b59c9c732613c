/*
 * Stateless singleton NavigationAction, used through its shared INSTANCE and adding no members of
 * its own.
 */
package app.ui6;

import app.navigation4.NavigationAction;

public final class InsetsDefault implements NavigationAction {
    public static final InsetsDefault INSTANCE = new InsetsDefault();
}
