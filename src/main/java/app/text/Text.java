package app.text;

/**
 * Holds one string. A null value is not rejected here.
 */
public final class Text implements TextContent {
    public final String value;

    public Text(String value) {
        this.value = value;
    }
}
