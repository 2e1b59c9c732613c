/*
 * Italic span style: a singleton whose select takes the italic entry from a SpanStyles, plus a
 * default spec.
 */
package ui.text.style;

import app.compose3.ComposeItemSpec;
import o3.FontStyleValue;

public final class ItalicStyle extends EmitContinuation {
    public static final ItalicStyle ITALIC = new ItalicStyle("italic");
    /**
     * Sets only a FontStyleValue built from 1.
     */
    public static final ComposeItemSpec italicSpanStyle = new ComposeItemSpec(0, 0, null, new FontStyleValue(1), null, 0, null, 16375);

    @Override
    public final ComposeItemSpec select(SpanStyles styles) {
        return styles.italic;
    }

    public ItalicStyle(String str) {
        super(str);
    }
}
