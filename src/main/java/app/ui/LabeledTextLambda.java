/*
 * Captures the arguments for HsSelectableSingleLineText and renders it when invoked. The stored
 * values go out in that function's own order, which puts the two masks first, then color,
 * modifier, label and the two MapTileSource values, the Composer, and enabled last.
 */
package app.ui;

import app.compose3.MapTileSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import n1.Composer;
import n1.ComposerUtils;

public final class LabeledTextLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Modifier2 modifier;
    public final long color;
    public final MapTileSource leadingContent;
    public final MapTileSource trailingContent;
    public final int changed;
    public final int changed2;

    /**
     * The constructor takes its parameters in the call's order, not in the order the fields are
     * declared.
     */
    public LabeledTextLambda(int changed, int changed2, long color, Modifier2 modifier, String label, MapTileSource leadingContent, MapTileSource trailingContent, boolean enabled) {
        this.changed = changed;
        this.changed2 = changed2;
        this.color = color;
        this.modifier = modifier;
        this.label = label;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only changed gets bit 0 set before conversion; changed2 is forwarded as stored.
        int i = ComposerUtils.changedFlags(this.changed | 1);

        ComponentsKt.HsSelectableSingleLineText(i, this.changed2, this.color, this.modifier, this.label, this.leadingContent, this.trailingContent, composer, this.enabled);
        return Unit.INSTANCE;
    }
}
