/*
 * Holds the modifier, title, number, two flags, padding, click action and three slot functions for
 * the listItem call e, and replays that call when invoke supplies a p_2.
 */
package app.items2;

import app.support.s_2;

import activity3.ActivityViewData;

import i0.l1_2;

import io.sentry.hints.i_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class ButtonInvoker implements fo.m {
    public final i_2 listItem;
    public final s_2 modifier;
    public final String title;
    public final int number;
    public final boolean enabled;
    public final boolean selected;
    public final ActivityViewData viewData;
    public final l1_2 padding;
    public final fo.a_2 onClick;
    public final fo.m leading;
    public final fo.n_2 trailing;
    public final fo.o_2 content;
    /**
     * changed goes to J with its lowest bit forced on, changed1 goes to J unchanged, and defaults
     * is passed as is, so a changed of 0 becomes 1 before J.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ButtonInvoker(i_2 listItem, s_2 modifier, String str, int number, boolean z, boolean z2, ActivityViewData activityViewData, l1_2 padding, fo.a_2 onClick, fo.m leading, fo.n_2 trailing, fo.o_2 content, int i, int i2, int i3) {
        this.listItem = listItem;
        this.modifier = modifier;
        this.title = str;
        this.number = number;
        this.enabled = z;
        this.selected = z2;
        this.viewData = activityViewData;
        this.padding = padding;
        this.onClick = onClick;
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Argument order matters: e takes the captured values first, then the p_2 from invoke,
        // then the two J results and finally defaults.
        this.listItem.e(this.modifier, this.title, this.number, this.enabled, this.selected, this.viewData, this.padding, this.onClick, this.leading, this.trailing, this.content, (p_2) obj, b0_2.J(this.changed | 1), b0_2.J(this.changed1), this.defaults);
        return n0_2.a;
    }
}
