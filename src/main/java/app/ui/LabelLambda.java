/*
 * Replays a ComponentsKt.Label call with the Composer from the first argument, ignoring the value
 * of the second. The stored arguments are the text, modifier, a long size, a float weight, a
 * Density and a MapTileSource.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;
import app.compose3.MapTileSource;
import unit.Density;

public final class LabelLambda implements Function2 {
    public final String text;
    public final Modifier2 modifier;
    public final long size;
    public final float weight;
    public final Density style;
    public final MapTileSource font;
    public final int flags;
    public final int extra;

    public LabelLambda(String str, Modifier2 modifier2, long j, float f, Density density, MapTileSource textStyle, int i, int i2) {
        this.text = str;
        this.modifier = modifier2;
        this.size = j;
        this.weight = f;
        this.style = density;
        this.font = textStyle;
        this.flags = i;
        this.extra = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask starts from flags with bit 0 set, so 16 becomes 17, while extra goes
        // through as stored.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ComponentsKt.Label(this.text, this.modifier, this.size, this.weight, this.style, this.font, composer, changed, this.extra);
        return Unit.INSTANCE;
    }
}
