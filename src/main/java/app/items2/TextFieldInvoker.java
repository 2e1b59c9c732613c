/*
 * Captures the arguments of the listItem call l and replays l when invoke supplies the p_2. These
 * cover the title, number, enabled flag, subtitle, detail, color, optional status, view data,
 * padding, click action and two slot functions.
 */
package app.items2;

import app.support.s_2;

import activity3.ActivityViewData;

import i0.l1_2;

import io.sentry.hints.i_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class TextFieldInvoker implements fo.m {
    public final i_2 listItem;
    public final s_2 modifier;
    public final String title;
    public final int number;
    public final boolean enabled;
    public final String subtitle;
    public final String detail;
    /**
     * color is a long and status a nullable Boolean, and both are passed to l as stored.
     */
    public final long color;
    public final Boolean status;
    public final ActivityViewData viewData;
    public final l1_2 padding;
    public final fo.a_2 onClick;
    public final fo.n_2 trailing;
    public final fo.o_2 content;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextFieldInvoker(i_2 listItem, s_2 modifier, String str, int number, boolean z, String str2, String str3, long j, Boolean bool, ActivityViewData activityViewData, l1_2 padding, fo.a_2 onClick, fo.n_2 trailing, fo.o_2 content, int i, int i2, int i3) {
        this.listItem = listItem;
        this.modifier = modifier;
        this.title = str;
        this.number = number;
        this.enabled = z;
        this.subtitle = str2;
        this.detail = str3;
        this.color = j;
        this.status = bool;
        this.viewData = activityViewData;
        this.padding = padding;
        this.onClick = onClick;
        this.trailing = trailing;
        this.content = content;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed is sent to J with its lowest bit set, changed1 is sent to J as is, and defaults
        // goes in unchanged, so changed 4 and changed1 0 give J(5) and J(0).
        this.listItem.l(this.modifier, this.title, this.number, this.enabled, this.subtitle, this.detail, this.color, this.status, this.viewData, this.padding, this.onClick, this.trailing, this.content, (p_2) obj, b0_2.J(this.changed | 1), b0_2.J(this.changed1), this.defaults);
        return n0_2.a;
    }
}
