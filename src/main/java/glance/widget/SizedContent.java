/*
 * Holds a width, a height and a no-argument content callback, all fixed at construction with no
 * checks.
 */
package glance.widget;

import kotlin.jvm.functions.Function0;

public final class SizedContent {
    public final int width;
    public final int height;
    public final Function0 content;

    public SizedContent(int width, int height, Function0 content) {
        this.width = width;
        this.height = height;
        this.content = content;
    }
}
