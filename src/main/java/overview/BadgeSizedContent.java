/*
 * Holds a modifier, a BadgeSize, an ActivityScreenshot2, an enabled flag and a callback, and
 * repeats ScreenshotsOverview.screenshotOverviewItem with them plus the p_2 given to invoke.
 */
package overview;

import activity2.ActivityScreenshot2;

import app.coroutines.util.n0_2;

import app.function.m;

import app.support.s_2;

import kotlin.jvm.functions.Function1;

import n1.b0_2;
import n1.p_2;

public final class BadgeSizedContent implements m {
    public final s_2 modifier;
    public final BadgeSize badgeSize;
    public final ActivityScreenshot2 badgeData;
    public final boolean enabled;
    public final Function1 onClick;

    /**
     * Takes the BadgeSize before the item, the reverse of BadgeDetailContent, and the last int is
     * not kept.
     */
    public BadgeSizedContent(s_2 modifier, BadgeSize badgeSize, ActivityScreenshot2 badgeData, boolean enabled, Function1 onClick, int $changed) {
        this.modifier = modifier;
        this.badgeSize = badgeSize;
        this.badgeData = badgeData;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        p_2 composer = (p_2)firstValue;
        ((Integer)secondValue).getClass();

        // The flags are b0_2.J(513) on every call, whatever int the constructor received.
        int changed = b0_2.J(513);
        ScreenshotsOverview.screenshotOverviewItem(this.modifier, this.badgeSize, this.badgeData, this.enabled, this.onClick, composer, changed);

        return n0_2.a;
    }
}
