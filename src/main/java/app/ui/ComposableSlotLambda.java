/*
 * Captures every argument of HsSingleLineText and replays the call as a composable slot. The
 * Function2 entry point casts the Composer, unboxes the Integer and hands both to the typed
 * invoke, which renders with the stored values and masks.
 */
package app.ui;

import app.compose3.MapTileSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import kotlin.jvm.functions.Function1;
import n1.Composer;
import n1.ComposerUtils;
import v3.Density;

public final class ComposableSlotLambda implements Function2 {
    public final String label;
    public final Modifier2 textModifier;
    public final long bgColor;
    public final long textStyle;
    public final Density style;
    public final long extraPadding;
    public final int maxLines;
    public final boolean enabled;
    public final Function1 onClick;
    public final MapTileSource textShape;
    /**
     * Of the two masks, only changed gets bit 0 set before use; changed2 is passed to the call as
     * captured.
     */
    public final int changed;
    public final int changed2;

    public ComposableSlotLambda(String label, Modifier2 textModifier, long bgColor, long textStyle, Density style, long extraPadding, int maxLines, boolean enabled, Function1 onClick, MapTileSource textShape, int changed, int changed2) {
        this.label = label;
        this.textModifier = textModifier;
        this.bgColor = bgColor;
        this.textStyle = textStyle;
        this.style = style;
        this.extraPadding = extraPadding;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.onClick = onClick;
        this.textShape = textShape;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or this line throws before anything is
        // rendered.
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }

    /**
     * The int parameter is ignored; the flags come from changed with bit 0 set, so for example 4
     * becomes 5.
     */
    public final Object invoke(Composer composer, int i) {
        ComponentsKt.HsSingleLineText(this.label, this.textModifier, this.bgColor, this.textStyle, this.style, this.extraPadding, this.maxLines, this.enabled, this.onClick, this.textShape, composer, ComposerUtils.changedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
