/*
 * Replays an AvatarComponentsKt.TextIcon call with a stored theme, icon resource, label, seed,
 * enabled state and style, and forwards the composer given to invoke.
 */
package app.ui.avatar;

import n1.b0_2;

import app.coroutines.util.n0_2;

public final class ParamsUpdateLambda implements fo.m {
    public final a2.s_2 theme;
    public final Integer iconRes;
    public final String label;
    public final long seed;
    public final boolean enabled;
    public final h2.s_2 style;
    public final int flags;
    public final int extraFlags;

    public ParamsUpdateLambda(a2.s_2 theme, Integer iconRes, String label, long seed, boolean enabled, h2.s_2 style, int flags, int extraFlags) {
        this.theme = theme;
        this.iconRes = iconRes;
        this.label = label;
        this.seed = seed;
        this.enabled = enabled;
        this.style = style;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        n1.p_2 composer = (n1.p_2) composerObj;
        ((Integer) changed).intValue();
        // flags | 1 sets the lowest bit before the value is passed to b0_2.J, so flags 4 becomes
        // 5. extraFlags goes through unchanged as the last argument.
        AvatarComponentsKt.TextIcon(theme, iconRes, label, seed, enabled, style, composer, b0_2.J(flags | 1), extraFlags);
        return n0_2.a;
    }
}
