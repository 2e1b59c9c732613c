package app.text;

public final class EmptyText implements TextContent {
    /**
     * Stateless, so every use shares the single INSTANCE below.
     */
    public static final EmptyText INSTANCE = new EmptyText();
}
