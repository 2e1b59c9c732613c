/*
 * Holds a zero default constant; its static initializer creates a ConcurrentHashMap.
 */
package app.config;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedCacheConfig {
    public static final int DEFAULT_VALUE = 0;

    static {
        new ConcurrentHashMap<>();
    }
}
