/*
 * Composable callback that renders the share-link button with the stored modifier, callback and
 * show flag, passing updateChangedFlags(1) as its changed flags.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.runtime.ComposerUtils;
import app.support.Modifier2;

public final class ActionInvoker implements fo.m {
    public final Function0 callback;
    public final Modifier2 mod;
    public final boolean shouldShow;

    public ActionInvoker(int i, Modifier2 modifier2, Function0 nullaryFunction, boolean z) {
        this.mod = modifier2;
        this.shouldShow = z;
        this.callback = nullaryFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Integer) obj2).intValue();
        InviteMemberScreenKt.shareLinkButton(ComposerUtils.updateChangedFlags(1), this.mod, this.callback, composer, this.shouldShow);
        return Unit.INSTANCE;
    }
}
