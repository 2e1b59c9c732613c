/*
 * Groups a scope with an EntityInsertAdapter and a FavoriteProjectDeleteAdapter, both created
 * fresh for each instance, so no two bundles share the same adapter objects.
 */
package app.storage.dao;

import k7.u_2;

public final class StoreBundle {
    public final u_2 scope;
    public final EntityInsertAdapter state;
    public final FavoriteProjectDeleteAdapter events;

    public StoreBundle(u_2 scope) {
        this.scope = scope;
        this.state = new EntityInsertAdapter(0);
        this.events = new FavoriteProjectDeleteAdapter();
    }

}
