package accountconfirm;

import app.navigation4.NavigationAction;

/**
 * Navigation action carrying a single on/off value.
 */
public final class Flag implements NavigationAction {
    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
