/*
 * Fallback ContextStorage with its own logger and one ThreadLocal shared by all instances.
 */
package app.context2;

import java.util.logging.Logger;

public final class DefaultContextStorage extends ContextStorage {
    public static final Logger LOGGER = Logger.getLogger(DefaultContextStorage.class.getName());
    public static final ThreadLocal threadLocal = new ThreadLocal();
}
