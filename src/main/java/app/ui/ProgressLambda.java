/*
 * Stores the arguments of a ComponentsKt.ProgressButton call and repeats that call on each invoke
 * with the given Composer. The stored values are the modifier, two booleans, two ints, three long
 * colors and a click handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.support.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ProgressLambda implements Function2 {
    public final Modifier2 modifier;
    public final boolean enabled;
    public final boolean active;
    public final int size;
    public final int flags;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final Function0 onClick;

    /**
     * i3 is not kept, and i2 is stored as flags but passed to ProgressButton as an ordinary
     * argument rather than used for the changed mask.
     */
    public ProgressLambda(Modifier2 modifier2, boolean z, boolean z2, int i, int i2, long j, long j2, long j3, Function0 nullaryFunction, int i3) {
        this.modifier = modifier2;
        this.enabled = z;
        this.active = z2;
        this.size = i;
        this.flags = i2;
        this.colorA = j;
        this.colorB = j2;
        this.colorC = j3;
        this.onClick = nullaryFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask is always derived from the constant 1, whatever the stored values are.
        int changed = ComposerUtils.updateChangedFlags(1);
        ComponentsKt.ProgressButton(this.modifier, this.enabled, this.active, this.size, this.flags, this.colorA, this.colorB, this.colorC, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
