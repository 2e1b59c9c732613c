/*
 * Superscript span style: a singleton whose select takes the superscript entry from a SpanStyles,
 * plus a default spec.
 */
package ui.text.style;

import app.compose3.ComposeItemSpec;
import app.coroutines.util.AppUtils;
import v3.ParagraphStyleValue;

public final class SuperscriptStyle extends EmitContinuation {
    public static final SuperscriptStyle SUPERSCRIPT = new SuperscriptStyle("superscript");
    public static final ComposeItemSpec superscriptSpanStyle;

    static {
        long size = AppUtils.packInt(10);
        // The shift is 0.5, against -0.2 in the subscript spec; every other argument, including
        // the packed size, is the same.
        ParagraphStyleValue baselineShift = new ParagraphStyleValue(0.5f);
        superscriptSpanStyle = new ComposeItemSpec(0L, size, null, null, baselineShift, 0L, null, 16125);
    }

    @Override
    public final ComposeItemSpec select(SpanStyles styles) {
        return styles.superscript;
    }

    public SuperscriptStyle(String str) {
        super(str);
    }
}
