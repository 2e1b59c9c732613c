/*
 * Keeps exactly one NavStateHolder per string key in a concurrent map and creates each holder
 * lazily on first request.
 */
package app.navigation4;

import j$.util.concurrent.ConcurrentHashMap;

public final class NavStateCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * Synchronized and also uses putIfAbsent: if another writer stored a holder first, that one is
     * returned and the fresh one is dropped. A null key makes ConcurrentHashMap throw
     * NullPointerException.
     */
    public final synchronized NavStateHolder getOrCreate(String str) {
        ConcurrentHashMap concurrentHashMap = cache;
        Object obj = concurrentHashMap.get(str);
        if (obj == null) {
            obj = new NavStateHolder();
            Object putIfAbsent = concurrentHashMap.putIfAbsent(str, obj);
            obj = putIfAbsent != null ? putIfAbsent : obj;
        }
        return (NavStateHolder) obj;
    }
}
