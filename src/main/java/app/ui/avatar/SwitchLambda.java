/*
 * Replays an AvatarComponentsKt.OnlineIndicator call with a stored holder, a nullable Boolean
 * checked, alpha and an enabled flag.
 */
package app.ui.avatar;

import n1.b0_2;

import app.coroutines.util.n0_2;

public final class SwitchLambda implements fo.m {
    public final a2.s_2 holder;
    /**
     * checked is a boxed Boolean, so null can be stored, and it is forwarded as it is.
     */
    public final Boolean checked;
    public final float alpha;
    public final boolean enabled;
    public final int flags;
    public final int extraFlags;

    public SwitchLambda(a2.s_2 holder, Boolean checked, float alpha, boolean enabled, int flags, int extraFlags) {
        this.holder = holder;
        this.checked = checked;
        this.alpha = alpha;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        n1.p_2 composer = (n1.p_2) composerObj;
        ((Integer) changed).intValue();
        // The lowest bit of flags is set before the value goes to b0_2.J, so flags 2 gives 3.
        // extraFlags passes through untouched.
        AvatarComponentsKt.OnlineIndicator(holder, checked, alpha, enabled, composer, b0_2.J(flags | 1), extraFlags);
        return n0_2.a;
    }
}
