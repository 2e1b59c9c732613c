/*
 * Two-argument callback that takes a composer and an Integer change mask and renders
 * TnaReportViews.internalContent with the stored modifier, screen state and tab content. The kind
 * field picks the path and is set by the constructor used: the three-argument constructor selects
 * kind 1 and the four-argument one selects kind 0. Kind 0 passes n1.b0_2.J(1) as the mask. Kind 1
 * calls the content only when the composer's P check passes and otherwise calls S. Both paths
 * return n0_2.a.
 */
package app.calendar;

import n1.p_2;
import n1.u_2;
import n1.v_2;
import app.coroutines.util.n0_2;

public final class CalendarScaffoldLambda implements fo.m {
    public final int kind;
    public final a2.s_2 modifier;
    public final ReportScreenState tabs;
    public final TabContent onTabSelected;

    public CalendarScaffoldLambda(a2.s_2 modifier, ReportScreenState tabs, TabContent onTabSelected) {
        this.kind = 1;
        this.modifier = modifier;
        this.tabs = tabs;
        this.onTabSelected = onTabSelected;
    }

    public CalendarScaffoldLambda(a2.s_2 modifier, ReportScreenState tabs, TabContent onTabSelected, int kind) {
        this.kind = 0;
        this.modifier = modifier;
        this.tabs = tabs;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        p_2 $composer = (p_2) composer;
        Integer changedValue = (Integer) changed;
        switch (this.kind) {
            case 0: {
                // The getClass call only forces a null check on the incoming mask; this path does
                // not read the mask's value.
                changedValue.getClass();
                int $changed = n1.b0_2.J(1);
                TnaReportViews.internalContent(this.modifier, this.tabs, this.onTabSelected, $composer, $changed);
                return n0_2.a;
            }
            default: {
                int flags = changedValue;
                u_2 composerImpl = (u_2) $composer;
                // The second argument is true unless the low two mask bits equal 2, and bit 0 goes
                // in as the first argument; for example, a mask of 2 gives false and a mask of 3
                // gives true.
                if (composerImpl.P(1 & flags, (flags & 3) != 2)) {
                    // v_2.i and v_2.h are both guarded by the same f() check, so they bracket the
                    // content call together or not at all.
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.report.ta.all.view.CalendarScaffoldContent.<anonymous> (TnAReportScreen.kt:236)");
                    }

                    TnaReportViews.internalContent(this.modifier, this.tabs, this.onTabSelected, composerImpl, 0);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    // When P returns false, S is called and the content is not rendered.
                    composerImpl.S();
                }

                return n0_2.a;
            }
        }
    }
}
