/*
 * Holds the nine arguments of a ScreenshotsOverview.screenshotsOverview call, with the same
 * fields, constructor order and forwarding as BadgeActionContent, and repeats that call each time
 * the two-argument invoke of m runs. The p_2 given as the first argument is passed on with them.
 */
package overview;

import app.coroutines.util.n0_2;

import app.function.a_2;
import app.function.m;

import app.support.s_2;

import ar.b_2;

import kotlin.jvm.functions.Function1;

import n1.b0_2;
import n1.p_2;

public final class BadgeActionContentAlt implements m {
    public final s_2 modifier;
    public final String title;
    public final b_2 icon;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final a_2 action;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final int changedFlags;

    public BadgeActionContentAlt(s_2 modifier, String title, b_2 icon, boolean enabled, boolean selected, boolean visible, a_2 action, Function1 onPrimary, Function1 onSecondary, int $changed) {
        this.modifier = modifier;
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.action = action;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = $changed;
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        // Null or a non-Integer second argument makes the cast throw before anything is drawn. The
        // flags sent to b0_2.J always have their lowest bit set: a changedFlags of 0 becomes 1,
        // and 3 stays 3.
        p_2 composer = (p_2)firstValue;
        ((Integer)secondValue).getClass();

        int changed = b0_2.J(this.changedFlags | 1);
        ScreenshotsOverview.screenshotsOverview(this.modifier, this.title, this.icon, this.enabled, this.selected, this.visible, this.action, this.onPrimary, this.onSecondary, composer, changed);

        return n0_2.a;
    }
}
