/*
 * Replays a ComponentsKt.ToggleButton call with a stored modifier, float size, enabled flag and
 * click handler, using the Composer passed to invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.support.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ToggleLambda implements Function2 {
    public final Modifier2 modifier;
    public final float size;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The int parameter is not stored.
     */
    public ToggleLambda(Modifier2 modifier2, float f, boolean z, Function0 nullaryFunction, int i) {
        this.modifier = modifier2;
        this.size = f;
        this.enabled = z;
        this.onClick = nullaryFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The mask is derived from the constant 3121 rather than from any stored value.
        int changed = ComposerUtils.updateChangedFlags(3121);
        ComponentsKt.ToggleButton(this.modifier, this.size, this.enabled, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
