/*
 * Composable callback whose variant picks the button: 0 renders the invite screen's submit button,
 * any other value MultiSelectInputKt.AddOpenButton. Both get the same modifier, callback, show
 * flag and changed flags updateChangedFlags(1).
 */
package app.dialog;

import kotlin.Unit;
import app.forms2.MultiSelectInputKt;
import kotlin.jvm.functions.Function0;
import app.runtime.ComposerUtils;
import app.support.Modifier2;

public final class DualActionInvoker implements fo.m {
    public final int variant;
    public final Function0 callback;
    public final Modifier2 mod;
    public final boolean shouldShow;

    public DualActionInvoker(Modifier2 modifier2, boolean z, Function0 nullaryFunction, int i, int i2) {
        this.variant = i2;
        this.mod = modifier2;
        this.shouldShow = z;
        this.callback = nullaryFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        n1.p_2 composer = (n1.p_2) obj;
        ((Integer) obj2).intValue();
        // Any variant other than 0, including negatives, takes the default branch.
        switch (i) {
            case 0:
                InviteMemberScreenKt.submitButton(ComposerUtils.updateChangedFlags(1), this.mod, this.callback, composer, this.shouldShow);
                return Unit.INSTANCE;
            default:
                MultiSelectInputKt.AddOpenButton(ComposerUtils.updateChangedFlags(1), this.mod, this.callback, composer, this.shouldShow);
                return Unit.INSTANCE;
        }
    }
}
