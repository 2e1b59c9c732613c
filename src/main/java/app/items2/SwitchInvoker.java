/*
 * Replays the listItem call s with a title, enabled and selected flags, view data, padding and a
 * trailing slot function, using the p_2 passed to invoke.
 */
package app.items2;

import app.support.s_2;

import activity3.ActivityViewData;

import i0.l1_2;

import io.sentry.hints.i_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class SwitchInvoker implements fo.m {
    public final i_2 listItem;
    public final s_2 modifier;
    public final String title;
    public final boolean enabled;
    public final ActivityViewData viewData;
    public final l1_2 padding;
    public final boolean selected;
    public final fo.n_2 trailing;
    public final int changed;

    public SwitchInvoker(i_2 listItem, s_2 modifier, String str, boolean z, ActivityViewData activityViewData, l1_2 padding, boolean z2, fo.n_2 trailing, int i) {
        this.listItem = listItem;
        this.modifier = modifier;
        this.title = str;
        this.enabled = z;
        this.viewData = activityViewData;
        this.padding = padding;
        this.selected = z2;
        this.trailing = trailing;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed reaches J with its lowest bit forced on, so 2 becomes 3, and no defaults value
        // is passed to s.
        this.listItem.s(this.modifier, this.title, this.enabled, this.viewData, this.padding, this.selected, this.trailing, (p_2) obj, b0_2.J(this.changed | 1));
        return n0_2.a;
    }
}
