/*
 * Holds the arguments of one ComponentsKt.ActionRow call and makes that call again each time it is
 * invoked with a Composer and an int. The int is unboxed and then ignored. The stored flags, with
 * bit 0 set, go through ComposerUtils.updateChangedFlags, and extra is passed through unchanged as
 * the last argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.support.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ActionRowLambda implements Function2 {
    public final Modifier2 modifier;
    public final int index;
    public final long colorA;
    public final long colorB;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    public final int extra;

    public ActionRowLambda(Modifier2 modifier2, int i, long j, long j2, boolean z, Function0 nullaryFunction, int i2, int i3) {
        this.modifier = modifier2;
        this.index = i;
        this.colorA = j;
        this.colorB = j2;
        this.enabled = z;
        this.onClick = nullaryFunction;
        this.flags = i2;
        this.extra = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on whatever the stored flags hold, so flags 4 becomes 5 before the
        // update call.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ComponentsKt.ActionRow(this.modifier, this.index, this.colorA, this.colorB, this.enabled, this.onClick, composer, changed, this.extra);
        return Unit.INSTANCE;
    }
}
