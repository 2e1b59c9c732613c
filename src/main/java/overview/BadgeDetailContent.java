/*
 * Holds a modifier, an ActivitySlot2, a BadgeSize, an enabled flag and a click callback, and
 * repeats ScreenshotsViewKt.SlotItem with them plus the p_2 passed to invoke.
 */
package overview;

import app.coroutines.util.n0_2;

import app.function.m;

import app.support.s_2;

import activity2.ActivitySlot2;

import kotlin.jvm.functions.Function1;

import n1.b0_2;
import n1.p_2;

public final class BadgeDetailContent implements m {
    public final s_2 modifier;
    public final ActivitySlot2 badgeData;
    public final BadgeSize badgeSize;
    public final boolean enabled;
    public final Function1 onClick;

    /**
     * The last int parameter is not kept in any field, so nothing later depends on it.
     */
    public BadgeDetailContent(s_2 modifier, ActivitySlot2 badgeData, BadgeSize badgeSize, boolean enabled, Function1 onClick, int $changed) {
        this.modifier = modifier;
        this.badgeData = badgeData;
        this.badgeSize = badgeSize;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        p_2 composer = (p_2)firstValue;
        ((Integer)secondValue).getClass();

        // The flags come from the constant 65, so every repeat passes SlotItem the same b0_2.J(65)
        // value.
        int changed = b0_2.J(65);
        ScreenshotsViewKt.SlotItem(this.modifier, this.badgeData, this.badgeSize, this.enabled, this.onClick, composer, changed);

        return n0_2.a;
    }
}
