/*
 * Replays the listItem call q for one ReportMember, forwarding its enabled and selected flags,
 * view data, padding, Function1 callback and two slot functions along with the p_2 given to
 * invoke.
 */
package app.items2;

import app.support.s_2;

import activity3.ActivityViewData;

import app.reports2.ReportMember;

import i0.l1_2;

import io.sentry.hints.i_2;

import kotlin.jvm.functions.Function1;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class DialogInvoker implements fo.m {
    public final i_2 listItem;
    public final s_2 modifier;
    public final ReportMember member;
    public final boolean enabled;
    public final boolean selected;
    public final ActivityViewData viewData;
    public final l1_2 padding;
    public final Function1 callback;
    public final fo.n_2 trailing;
    public final fo.o_2 content;
    /**
     * Only changed has its low bit forced on and goes through J, while defaults is forwarded as
     * stored.
     */
    public final int changed;
    public final int defaults;

    public DialogInvoker(i_2 listItem, s_2 modifier, ReportMember reportMember, boolean z, boolean z2, ActivityViewData activityViewData, l1_2 padding, Function1 function1, fo.n_2 trailing, fo.o_2 content, int i, int i2) {
        this.listItem = listItem;
        this.modifier = modifier;
        this.member = reportMember;
        this.enabled = z;
        this.selected = z2;
        this.viewData = activityViewData;
        this.padding = padding;
        this.callback = function1;
        this.trailing = trailing;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The second argument must be a Number, or the cast throws before q runs.
        this.listItem.q(this.modifier, this.member, this.enabled, this.selected, this.viewData, this.padding, this.callback, this.trailing, this.content, (p_2) obj, b0_2.J(this.changed | 1), this.defaults);
        return n0_2.a;
    }
}
