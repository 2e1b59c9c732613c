/*
 * Code span style: a singleton whose select takes the code entry from a SpanStyles, plus a default
 * spec.
 */
package ui.text.style;

import app.compose3.ComposeItemSpec;
import app.table.TableStyle;
import o3.AlignmentValue;

public final class CodeStyle extends EmitContinuation {
    public static final CodeStyle CODE = new CodeStyle("code");
    public static final ComposeItemSpec codeSpanStyle;

    static {
        AlignmentValue alignment = AlignmentValue.START;
        long background = TableStyle.BACKGROUND;
        // Only the START alignment and TableStyle.BACKGROUND in the background slot are set; the
        // other arguments stay zero or null.
        codeSpanStyle = new ComposeItemSpec(0L, 0L, alignment, null, null, background, null, 14299);
    }

    @Override
    public final ComposeItemSpec select(SpanStyles styles) {
        return styles.code;
    }

    public CodeStyle(String str) {
        super(str);
    }
}
