/*
 * Defers a call to the miniMap composable. The scope, the two doubles and the fraction captured at
 * construction are forwarded unchanged each time invoke runs with a composer.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function2;

import runtime.Composer;

import runtime.ComposerUtils;

import app.support.Modifier2;

import kotlin.Unit;

public final class GeometryAction implements Function2 {
    public final float fraction;
    public final double endValue;
    public final double startValue;
    public final Modifier2 scope;

    public GeometryAction(Modifier2 scope, double startValue, double endValue, float fraction, int flags) {
        this.scope = scope;
        this.startValue = startValue;
        this.endValue = endValue;
        this.fraction = fraction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedObj) {
        Composer composer = (Composer) obj;
        ((Integer) changedObj).intValue();
        // The incoming changed value is unboxed but not used. The flags passed on are always
        // updateChangedFlags(1).
        int changedFlags = ComposerUtils.updateChangedFlags(1);
        JobDetailsViewKt.miniMap(this.scope, this.startValue, this.endValue, this.fraction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
