package app.marker;

public final class Secondary implements Option2 {
    /**
     * Stateless, so every use shares the single INSTANCE below.
     */
    public static final Secondary INSTANCE = new Secondary();
}
