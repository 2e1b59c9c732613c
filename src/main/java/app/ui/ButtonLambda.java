/*
 * Captures the arguments of a ComponentsKt.StyledButton call and repeats the call on each invoke,
 * using the Composer passed as the first argument. The second argument must be an Integer because
 * it is cast and unboxed, but its value is not used; only the stored flags feed the changed mask.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.support.Modifier2;
import composable.ComposableLambda;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ButtonLambda implements Function2 {
    public final Modifier2 modifier;
    public final boolean enabled;
    public final boolean visible;
    public final boolean pressed;
    public final Function0 onClick;
    public final ComposableLambda colors;
    public final int flags;

    public ButtonLambda(Modifier2 modifier2, boolean z, boolean z2, boolean z3, Function0 nullaryFunction, ComposableLambda composableLambda, int i) {
        this.modifier = modifier2;
        this.enabled = z;
        this.visible = z2;
        this.pressed = z3;
        this.onClick = nullaryFunction;
        this.colors = composableLambda;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 leaves an odd flags value as it is, while flags 0 becomes 1.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ComponentsKt.StyledButton(this.modifier, this.enabled, this.visible, this.pressed, this.onClick, this.colors, composer, changed);
        return Unit.INSTANCE;
    }
}
