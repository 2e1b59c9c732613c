/*
 * Registers entries in an LruCache under a ClassKey built from the value, key and source types. A
 * null entry is replaced with DEFAULT_HANDLER. That shared entry is built for Object types and
 * holds one item using an IdentityTransformer. Writes hold the lock of the cache object itself.
 */
package app.typeregistry;

import app.transform2.IdentityTransformer;

import cache.LruCache;

import keys.ClassKey;

import resources.RegistryEntry;
import resources.RegistryItem;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeRegistry {

    public final LruCache registry = new LruCache(0);

    public final AtomicReference pendingResult = new AtomicReference<>();


    /**
     * Built once when the class loads, so every null registration shares this same entry object.
     */
    public static final RegistryEntry DEFAULT_HANDLER = new RegistryEntry(Object.class, Object.class, Object.class, Collections.singletonList(new RegistryItem(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new IdentityTransformer(), null)), null);

    public final void register(Class valueType, Class keyType, Class sourceType, RegistryEntry entry) {
        RegistryEntry registryEntry = entry == null ? DEFAULT_HANDLER : entry;
        // The lock is the registry object, so other access that must stay consistent with register
        // has to synchronize on registry too.
        synchronized (this.registry) {
            this.registry.put(new ClassKey(valueType, keyType, sourceType), registryEntry);
        }
    }
}
