/*
 * Replays a call to InsetContentKt.InsetBottomSheetContent with a stored modifier, two booleans
 * and a composable content slot whenever the composer invokes this lambda.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;
import app.support.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ModifierWrapperLambda implements Function2 {
    public final Modifier2 modifier;
    public final boolean enabled;
    public final boolean checked;
    public final ComposableLambda content;
    public final int flags;
    public final int extraFlags;

    public ModifierWrapperLambda(Modifier2 modifier, boolean enabled, boolean checked, ComposableLambda content, int flags, int extraFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) changedParam).intValue();
        // Recomputes the flags from the stored value with bit 1 set, so 0 becomes 1, and ignores
        // the composer's own change value. extraFlags is forwarded untouched.
        int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        InsetContentKt.InsetBottomSheetContent(this.modifier, this.enabled, this.checked, this.content, composer, changedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
