/*
 * Pairs a scope with its own StoreCache, created fresh for each holder.
 */
package app.storage.dao;

import k7.u_2;

public final class StoreHolder {
    public final u_2 scope;
    public final StoreCache cache;

    public StoreHolder(u_2 scope) {
        this.scope = scope;
        this.cache = new StoreCache();
    }
}
