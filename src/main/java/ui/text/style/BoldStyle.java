/*
 * Bold span style: a singleton whose select takes the bold entry from a SpanStyles, plus a default
 * spec with DEFAULT alignment.
 */
package ui.text.style;

import app.compose3.ComposeItemSpec;
import o3.AlignmentValue;

public final class BoldStyle extends EmitContinuation {
    public static final BoldStyle BOLD = new BoldStyle("foo");
    /**
     * All arguments except the alignment are zero or null.
     */
    public static final ComposeItemSpec boldSpanStyle = new ComposeItemSpec(0, 0, AlignmentValue.DEFAULT, null, null, 0, null, 16379);

    @Override
    public final ComposeItemSpec select(SpanStyles styles) {
        return styles.bold;
    }

    public BoldStyle(String str) {
        super(str);
    }
}
