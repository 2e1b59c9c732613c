/*
 * Replays the listItem call w for one ReportMemberProject, forwarding the enabled flag, title,
 * view data and a content slot function together with the p_2 given to invoke.
 */
package app.items2;

import app.support.s_2;

import activity3.ActivityViewData;

import app.reports2.ReportMemberProject;

import io.sentry.hints.i_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class WidgetInvoker implements fo.m {
    public final i_2 listItem;
    public final s_2 modifier;
    public final boolean enabled;
    public final ReportMemberProject project;
    public final String title;
    public final ActivityViewData viewData;
    public final fo.o_2 content;
    public final int changed;
    public final int defaults;

    public WidgetInvoker(i_2 listItem, s_2 modifier, boolean z, ReportMemberProject reportMemberProject, String str, ActivityViewData activityViewData, fo.o_2 content, int i, int i2) {
        this.listItem = listItem;
        this.modifier = modifier;
        this.enabled = z;
        this.project = reportMemberProject;
        this.title = str;
        this.viewData = activityViewData;
        // content is an fo.o_2 slot that is handed to w right after the view data.
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed goes to J with its lowest bit set, so 12 becomes 13, while defaults passes
        // unchanged as the last argument.
        this.listItem.w(this.modifier, this.enabled, this.project, this.title, this.viewData, this.content, (p_2) obj, b0_2.J(this.changed | 1), this.defaults);
        return n0_2.a;
    }
}
