package app.createproject.nav;

/**
 * Session marker that carries no data.
 */
public final class EmptySingleton implements SessionMarker {
    /** Shared data-less instance. */
    public static final EmptySingleton INSTANCE = new EmptySingleton();
}
