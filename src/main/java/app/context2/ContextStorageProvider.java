/*
 * Chooses the ContextStorage once, at class initialization: it reflectively builds
 * io.grpc.override.ContextStorageOverride with its no-arg constructor and falls back to
 * DefaultContextStorage only when that class is missing.
 */
package app.context2;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ContextStorageProvider {
    public static final ContextStorage storage;

    static {
        // The missing-class error is held here and logged at FINE only after storage is assigned.
        AtomicReference atomicReference = new AtomicReference();
        ContextStorage contextStorage = null;
        try {
            contextStorage = (ContextStorage) Class.forName("io.grpc.override.ContextStorageOverride").asSubclass(ContextStorage.class).getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            atomicReference.set(e);
        } catch (Exception e2) {
            // Any other failure, such as a throwing constructor or a class that is not a
            // ContextStorage, aborts class initialization.
            throw new RuntimeException("Storage override failed to initialize", e2);
        }
        if (contextStorage == null) {
            contextStorage = new DefaultContextStorage();
        }
        storage = contextStorage;
        Throwable th = (Throwable) atomicReference.get();
        if (th != null) {
            Logger logger = Context2.LOGGER;
            logger.log(Level.FINE, "Storage override doesn't exist. Using default", th);
        }
    }
}
