package app.result;

/**
 * Stateless, so every use shares the single INSTANCE below.
 */
public final class Idle implements Result {
    public static final Idle INSTANCE = new Idle();
}
