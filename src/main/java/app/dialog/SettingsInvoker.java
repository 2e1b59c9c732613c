package app.dialog;

import kotlin.Unit;
import app.runtime.ComposerUtils;
import app.support.Modifier2;

public final class SettingsInvoker implements fo.m {
    public final WidgetCallback callback;
    public final int flags;
    public final Modifier2 mod;
    public final int param;

    public SettingsInvoker(Modifier2 modifier2, WidgetCallback widgetCallback, int i, int i2) {
        this.mod = modifier2;
        this.callback = widgetCallback;
        this.flags = i;
        this.param = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Integer) obj2).intValue();
        WidgetCallback widgetCallback = this.callback;
        int i = this.flags;
        // param is ORed with 1 before updateChangedFlags, while flags goes to content unchanged.
        InviteMemberScreenKt.content(this.mod, widgetCallback, i, composer, ComposerUtils.updateChangedFlags(this.param | 1));
        return Unit.INSTANCE;
    }
}
