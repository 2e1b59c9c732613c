/*
 * Captures all ten arguments of HsScalableText and replays the call as a composable slot. The
 * untyped invoke casts the Composer, unboxes the Integer and hands both to the typed invoke, whose
 * int parameter is ignored.
 */
package app.ui;

import app.compose3.MapTileSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import n1.Composer;
import n1.ComposerUtils;
import v3.Density;

public final class TitleTextLambda implements Function2 {
    public final String title;
    public final Modifier2 modifier;
    public final long color;
    public final float weight;
    public final Density textStyle;
    public final MapTileSource icon;
    public final int maxLines;
    public final int overflow;
    public final int changed;
    public final int changed2;

    public TitleTextLambda(String title, Modifier2 modifier, long color, float weight, Density textStyle, MapTileSource icon, int maxLines, int overflow, int changed, int changed2) {
        this.title = title;
        this.modifier = modifier;
        this.color = color;
        this.weight = weight;
        this.textStyle = textStyle;
        this.icon = icon;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        // The second argument must be a non-null Integer, or unboxing fails before anything is
        // rendered.
        return invoke((Composer) p1, ((Integer) p2).intValue());
    }

    public final Object invoke(Composer composer, int i) {
        // changed gets bit 0 set before conversion, so for example 8 becomes 9, while changed2
        // goes through as captured.
        int iChangedFlags = ComposerUtils.changedFlags(this.changed | 1);
        ComponentsKt.HsScalableText(this.title, modifier, color, this.weight, this.textStyle, icon, this.maxLines, this.overflow, composer, iChangedFlags, this.changed2);
        return Unit.INSTANCE;
    }
}
