package app.result;

/**
 * Stateless, so every use shares the single INSTANCE below.
 */
public final class Loading implements Result {
    public static final Loading INSTANCE = new Loading();
}
