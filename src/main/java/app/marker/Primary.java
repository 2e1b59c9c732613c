package app.marker;

public final class Primary implements Option2 {
    /**
     * Stateless, so every use shares the single INSTANCE below.
     */
    public static final Primary INSTANCE = new Primary();
}
