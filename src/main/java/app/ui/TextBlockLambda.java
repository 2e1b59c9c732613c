/*
 * Renders HsTimerText with the captured title, modifier, color, line limit and style each time the
 * slot is invoked with a Composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import n1.Composer;
import n1.ComposerUtils;
import v3.Density;

public final class TextBlockLambda implements Function2 {
    public final String title;
    public final Modifier2 modifier;
    public final long color;
    public final int maxLines;
    public final Density style;

    /**
     * The flags argument is not stored; invoke always passes changedFlags(1) in its place.
     */
    public TextBlockLambda(String title, Modifier2 modifier, long color, int maxLines, Density style, int flags) {
        this.title = title;
        this.modifier = modifier;
        this.color = color;
        this.maxLines = maxLines;
        this.style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        // No caller mask is kept, so the flags are built from 1 alone, and the second invoke
        // argument is never read.
        int iChangedFlags = ComposerUtils.changedFlags(1);
        ComponentsKt.HsTimerText(title, modifier, color, maxLines, style, composer, iChangedFlags);
        return Unit.INSTANCE;
    }
}
