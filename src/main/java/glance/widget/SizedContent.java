package glance.widget;

import app.function.NullaryFunction;

/**
 * Holds a width, a height and the content function drawn at that size.
 */
public final class SizedContent {
    public final int width;
    public final int height;
    public final NullaryFunction content;

    public SizedContent(int width, int height, NullaryFunction content) {
        this.width = width;
        this.height = height;
        this.content = content;
    }
}
