/*
 * Holds one shared Priority, DEFAULT_LEVEL, which the static initializer sets once to
 * Priority.INSTANCE.
 */
package apollo.support;

import concurrency.Dispatchers;

import scheduling.DispatcherType;
import scheduling.Priority;

public abstract class MultipartConstants {

    public static final Priority DEFAULT_LEVEL;

    static {
        DispatcherType defaultDispatcher = Dispatchers.DEFAULT;
        DEFAULT_LEVEL = Priority.INSTANCE;
    }
}
