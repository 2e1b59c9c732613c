/*
 * Captures the arguments of ComponentsKt.Chevron and renders it when invoked with a Composer; the
 * second invoke argument is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import n1.Composer;
import n1.ComposerUtils;

public final class FractionShapeLambda implements Function2 {
    public final Modifier2 modifier;
    public final float fraction;
    public final long color;
    public final SiteSelection shape;
    public final int changed;
    public final int changed2;

    public FractionShapeLambda(Modifier2 modifier, float fraction, long color, SiteSelection shape, int changed, int changed2) {
        this.modifier = modifier;
        this.fraction = fraction;
        this.color = color;
        this.shape = shape;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        // Bit 0 of changed is set before conversion, so for example 0 becomes 1; changed2 is
        // passed to Chevron as captured.
        int iChangedFlags = ComposerUtils.changedFlags(this.changed | 1);
        ComponentsKt.Chevron(this.modifier, this.fraction, this.color, this.shape, composer, iChangedFlags, this.changed2);
        return Unit.INSTANCE;
    }
}
