/*
 * Composable two-argument callback whose kind selects what to draw. Kind 0 draws a screen title
 * with a nested calendar title lambda, kind 1 draws MapComponentsKt.FloatingToolbar, and any other
 * kind draws a SegmentedTabSwitcher tab segment. subject and callback are stored as Object and
 * cast per kind, so they must match the kind. The three-argument constructor fixes kind 0, and the
 * five-argument one takes kind from its last argument. enabled is forwarded as the boolean
 * argument in every branch.
 */
package app.calendar;

import com.obleza.Norsarix.R;

import topappbar.HeaderViewsKt;
import app.map.sheet.MapComponentsKt;
import tabs.SegmentedTabSwitcher;

import n1.p_2;
import n1.u_2;
import n1.v_2;
import app.coroutines.util.n0_2;

public final class ReportScreenLambda implements fo.m {
    public final int kind;
    public final Object subject;
    public final boolean enabled;
    public final Object callback;

    public ReportScreenLambda(ReportScreenState subject, boolean enabled, calendar.RangeCalendarState callback) {
        this.kind = 0;
        this.subject = subject;
        this.enabled = enabled;
        this.callback = callback;
    }

    public ReportScreenLambda(Object subject, boolean isDowngrade, Object callback, int marker, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.enabled = isDowngrade;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ReportScreenState screenState = (ReportScreenState) this.subject;
                calendar.RangeCalendarState calendarState = (calendar.RangeCalendarState) this.callback;
                p_2 $composer = (p_2) composer;
                int $changed = (Integer) changed;
                u_2 composerImpl = (u_2) $composer;
                // Only this branch checks the composer: P gets bit 0 of the mask and whether the
                // low two bits differ from 2. When P returns false, S is called and no title is
                // drawn.
                if (composerImpl.P(1 & $changed, ($changed & 3) != 2)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.report.ta.all.view.CalendarScaffoldContent.<anonymous> (TnAReportScreen.kt:206)");
                    }

                    // The title text comes from the reports_tna_title string resource, and
                    // screenState.onClose is the close callback. The trailing content is a
                    // CalendarTitleLambda built from the same state, flag and calendar state,
                    // wrapped by v1.d_2.e with a fixed key and this composer.
                    HeaderViewsKt.ScreenTitle(null, ct.d_2.L(composerImpl, R.string.reports_tna_title), null, null, screenState.onClose, 0, v1.d_2.e(-1490047021, new CalendarTitleLambda(screenState, this.enabled, calendarState), composerImpl), null, composerImpl, 1572864, 173);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    composerImpl.S();
                }

                return n0_2.a;
            }
            case 1: {
                a2.s_2 modifier = (a2.s_2) this.subject;
                app.map.ui.State toolbarState = (app.map.ui.State) this.callback;
                p_2 $composer = (p_2) composer;
                ((Integer) changed).getClass();
                int $changed = n1.b0_2.J(1);
                MapComponentsKt.FloatingToolbar(modifier, this.enabled, toolbarState, $composer, $changed);
                // break instead of return, so this branch and the tab branch both reach the shared
                // return n0_2.a at the end.
                break;
            }
            default: {
                String title = (String) this.subject;
                fo.a_2 onClick = (fo.a_2) this.callback;
                p_2 $composer = (p_2) composer;
                ((Integer) changed).getClass();
                int $changed = n1.b0_2.J(1);
                // The tab segment gets title, enabled and onClick from subject, enabled and
                // callback, with the same n1.b0_2.J(1) mask handling as kind 1.
                SegmentedTabSwitcher.tabSegment(title, this.enabled, onClick, $composer, $changed);
                break;
            }
        }

        return n0_2.a;
    }
}
