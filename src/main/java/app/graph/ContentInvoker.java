package app.graph;

import app.support.s_2;

import activity3.ActivityViewData;
import activity3.DayTimeGraphData;

import app.core.Listener;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

/**
 * Captures every argument of WeeklyReportsKt.GraphItem so the call can be replayed later through
 * invoke, which supplies only the p_2 first argument.
 */
public final class ContentInvoker implements fo.m {
    public final s_2 modifier;
    public final DayTimeGraphData graphData;
    public final String title;
    public final Listener listener;
    public final ActivityViewData viewData;
    public final ProjectListViewModel viewModel;
    public final fo.a_2 action;
    /**
     * Passed back to GraphItem through b0_2.J after forcing its lowest bit on, so 8 goes in as 9.
     */
    public final int changed;

    public ContentInvoker(s_2 modifier, DayTimeGraphData dayTimeGraphData, String str, Listener listener, ActivityViewData activityViewData, ProjectListViewModel projectListViewModel, fo.a_2 action, int i) {
        this.modifier = modifier;
        this.graphData = dayTimeGraphData;
        this.title = str;
        this.listener = listener;
        this.viewData = activityViewData;
        this.viewModel = projectListViewModel;
        this.action = action;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The second argument must be a Number or the cast throws, and its value is not forwarded
        // to GraphItem.
        WeeklyReportsKt.GraphItem(this.modifier, this.graphData, this.title, this.listener, this.viewData, this.viewModel, this.action, (p_2) obj, b0_2.J(this.changed | 1));
        return n0_2.a;
    }
}
