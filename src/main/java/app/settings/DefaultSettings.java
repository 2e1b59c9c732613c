/*
 * A NavigationAction with no fields or members of its own, so one shared instance can serve every
 * use.
 */
package app.settings;

import app.navigation4.NavigationAction;

public final class DefaultSettings implements NavigationAction {
    public static final DefaultSettings instance = new DefaultSettings();
    
    public DefaultSettings(){
        super();
    }
}
