/*
 * Underline span style: a singleton whose select takes the underline entry from a SpanStyles, plus
 * a default spec.
 */
package ui.text.style;

import app.compose3.ComposeItemSpec;
import v3.ThemeValue;

public final class UnderlineStyle extends EmitContinuation {
    public static final UnderlineStyle UNDERLINE = new UnderlineStyle("underline");
    /**
     * Sets only the ThemeValue.UNDERLINE decoration.
     */
    public static final ComposeItemSpec underlineSpanStyle = new ComposeItemSpec(0, 0, null, null, null, 0, ThemeValue.UNDERLINE, 12287);

    @Override
    public final ComposeItemSpec select(SpanStyles styles) {
        return styles.underline;
    }

    public UnderlineStyle(String str) {
        super(str);
    }
}
