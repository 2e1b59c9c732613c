/*
 * Dashboard state holding the loaded items. The list passed in is stored as the same reference,
 * not copied.
 */
package app.dashboard.state;

import java.util.ArrayList;

public final class ItemsLoadedState implements DashboardState {

    public final ArrayList items;

    public ItemsLoadedState(ArrayList items) {
        super();
        this.items = items;
    }
}
