/*
 * Re-runs ComponentsKt.StateButton with a stored modifier, MarkerPositionLambda state, enabled
 * flag, float size and click handler, taking the Composer from the first argument of invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.support.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class StateLambda implements Function2 {
    public final Modifier2 modifier;
    public final MarkerPositionLambda state;
    public final boolean enabled;
    public final float size;
    public final Function0 onClick;
    public final int flags;

    public StateLambda(Modifier2 modifier2, MarkerPositionLambda markerPositionLambda, boolean z, float f, Function0 nullaryFunction, int i) {
        this.modifier = modifier2;
        this.state = markerPositionLambda;
        this.enabled = z;
        this.size = f;
        this.onClick = nullaryFunction;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask comes from flags with bit 0 set, so 6 becomes 7 before
        // updateChangedFlags.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ComponentsKt.StateButton(this.modifier, this.state, this.enabled, this.size, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
