/*
 * A single shared instance that serves as a NavigationAction and carries no fields.
 */
package app.di2;

import app.navigation4.NavigationAction;

public final class SingletonProvider implements NavigationAction {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
}
