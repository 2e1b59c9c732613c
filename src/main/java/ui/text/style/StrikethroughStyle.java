/*
 * Strikethrough span style: a singleton whose select takes the strikethrough entry from a
 * SpanStyles, plus a default spec.
 */
package ui.text.style;

import app.compose3.ComposeItemSpec;
import v3.ThemeValue;

public final class StrikethroughStyle extends EmitContinuation {
    public static final StrikethroughStyle STRIKETHROUGH = new StrikethroughStyle("strikethrough");
    /**
     * Same arguments as the underline spec except the ThemeValue passed.
     */
    public static final ComposeItemSpec strikethroughSpanStyle = new ComposeItemSpec(0, 0, null, null, null, 0, ThemeValue.LINE_THROUGH, 12287);

    @Override
    public final ComposeItemSpec select(SpanStyles styles) {
        return styles.strikethrough;
    }

    public StrikethroughStyle(String str) {
        super(str);
    }
}
