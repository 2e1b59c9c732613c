/*
 * Pairs an optional transform function with a composable span style lambda.
 */
package ui.text.style;

import app.constants2.ImageSizeCalculator;
import kotlin.jvm.functions.Function1;
import v1.ComposableLambda;

public final class TextStyleConfig {
    public final Function1 transform;
    public final ComposableLambda spanStyle;

    public TextStyleConfig(int mask, ComposableLambda spanStyle) {
        // Bit 0 of mask set leaves transform null, clear gives ImageSizeCalculator.INSTANCE; mask
        // 1 gives null, mask 0 or 2 the default.
        ImageSizeCalculator transformDefault = ((mask & 1) != 0) ? null : ImageSizeCalculator.INSTANCE;
        this.transform = transformDefault;
        this.spanStyle = spanStyle;
    }
}
