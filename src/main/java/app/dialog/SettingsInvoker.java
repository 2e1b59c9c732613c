/*
 * Composable callback that renders the invite screen content from the stored modifier,
 * InviteMemberState and flags, ignoring its Integer argument.
 */
package app.dialog;

import kotlin.Unit;
import app.runtime.ComposerUtils;
import app.support.Modifier2;

public final class SettingsInvoker implements fo.m {
    public final InviteMemberState state;
    public final int flags;
    public final Modifier2 mod;
    public final int param;

    public SettingsInvoker(Modifier2 modifier2, InviteMemberState inviteMemberState, int i, int i2) {
        this.mod = modifier2;
        this.state = inviteMemberState;
        this.flags = i;
        this.param = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Integer) obj2).intValue();
        InviteMemberState inviteMemberState = this.state;
        int i = this.flags;
        // The stored param has its lowest bit forced on before updateChangedFlags: param 6 becomes
        // 7, while param 7 stays 7.
        InviteMemberScreenKt.content(this.mod, inviteMemberState, i, composer, ComposerUtils.updateChangedFlags(this.param | 1));
        return Unit.INSTANCE;
    }
}
