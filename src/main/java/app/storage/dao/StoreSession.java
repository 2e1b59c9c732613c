/*
 * Pairs a scope with its own SessionBuffer, created with argument 0 for each session.
 */
package app.storage.dao;

import k7.u_2;

public final class StoreSession {
    public final u_2 scope;
    public final SessionBuffer buffer;

    public StoreSession(u_2 scope) {
        this.scope = scope;
        this.buffer = new SessionBuffer(0);
    }
}
