/*
 * A ResourceRef that carries a single string, set once in the constructor.
 */
package app.ui;

public final class TextResourceRef implements ResourceRef {
    public final String text;

    public TextResourceRef(String text) {
        this.text = text;
    }
}
