package app.splash;

/**
 * Marker that carries no data.
 */
public final class EmptyMarker implements FormMarker {
    /** Shared data-less instance. */
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
