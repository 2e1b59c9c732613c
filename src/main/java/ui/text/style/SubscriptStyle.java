/*
 * Subscript span style: a singleton whose select takes the subscript entry from a SpanStyles, plus
 * a default spec.
 */
package ui.text.style;

import app.compose3.ComposeItemSpec;
import app.coroutines.util.AppUtils;
import v3.ParagraphStyleValue;

public final class SubscriptStyle extends EmitContinuation {
    public static final SubscriptStyle SUBSCRIPT = new SubscriptStyle("subscript");
    public static final ComposeItemSpec subscriptSpanStyle;

    static {
        long size = AppUtils.packInt(10);
        // The shift is -0.2, against 0.5 in the superscript spec; both pass the size packed by
        // AppUtils.packInt(10).
        ParagraphStyleValue baselineShift = new ParagraphStyleValue(-0.2f);
        subscriptSpanStyle = new ComposeItemSpec(0L, size, null, null, baselineShift, 0L, null, 16125);
    }

    @Override
    public final ComposeItemSpec select(SpanStyles styles) {
        return styles.subscript;
    }

    public SubscriptStyle(String str) {
        super(str);
    }
}
