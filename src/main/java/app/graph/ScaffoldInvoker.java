/*
 * Draws the screen title bar for one of two calendar screens, picked by kind: 0 builds the weekly
 * reports header from a State and a WeekCalendarState, and any other value builds the screenshots
 * header from a ScreenshotsState and a SingleDateCalendarState. Each branch hands its flag and
 * states to a nested content object wrapped through v1.d_2.e. Each branch also wires the header's
 * close action to that state's onClose.
 */
package app.graph;

import com.obleza.Norsarix.R;

import calendar.DateRangeState;
import calendar.SingleDateCalendarState;
import calendar.WeekCalendarState;

import n1.p_2;
import n1.u_2;
import n1.v_2;

import overview.ScreenTitleContent;
import overview.ScreenshotsState;

import app.coroutines.util.n0_2;

import topappbar.HeaderViewsKt;

public final class ScaffoldInvoker implements fo.m {
    public final int kind;
    public final Object state;
    public final boolean flag;
    /**
     * Declared as DateRangeState but cast to the concrete calendar type of the chosen branch.
     */
    public final DateRangeState calendarState;

    public ScaffoldInvoker(Object obj, boolean z, DateRangeState dateRangeState, int i) {
        this.kind = i;
        this.state = obj;
        this.flag = z;
        this.calendarState = dateRangeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // With kind 0, state must be the calendar screen State and calendarState a
                // WeekCalendarState, or the casts throw.
                State screenState = (State) this.state;
                WeekCalendarState weekCalendarState = (WeekCalendarState) this.calendarState;
                p_2 composer = (p_2) obj;
                int intValue = ((Number) obj2).intValue();
                // z is false only when the low two bits of the second argument equal 2, so 2 gives
                // false while 3 or 0 give true; the lowest bit alone becomes i.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                u_2 composerImpl = (u_2) composer;
                // When P returns false, the branch draws nothing and calls S instead.
                if (composerImpl.P(i, z)) {
                    // v_2.i and v_2.h are called only when v_2.f() is true, and each i is matched
                    // by an h after the header.
                    if (v_2.f()) {
                        v_2.i("com.acme.android.report.weekly.all.view.CalendarScaffoldContent.<anonymous> (WeeklyReportsScreen.kt:138)");
                    }
                    HeaderViewsKt.ScreenTitle(null, ct.d_2.L(composerImpl, R.string.reports_weekly_title), null, null, screenState.onClose, 0, v1.d_2.e(-50687930, new CalendarScaffoldContent(screenState, this.flag, weekCalendarState), composerImpl), null, composerImpl, 1572864, 173);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    composerImpl.S();
                }
                return n0_2.a;
            }
            default: {
                // This branch takes the same steps as the weekly branch, using the screenshots
                // title string and content object instead.
                ScreenshotsState screenshotsState = (ScreenshotsState) this.state;
                SingleDateCalendarState singleDateCalendarState = (SingleDateCalendarState) this.calendarState;
                p_2 composer2 = (p_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean z2 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                u_2 composerImpl2 = (u_2) composer2;
                if (composerImpl2.P(i2, z2)) {
                    if (v_2.f()) {
                        v_2.i("com.acme.feature.activities.overview.view.CalendarScaffoldContent.<anonymous> (ScreenshotsView.kt:112)");
                    }
                    HeaderViewsKt.ScreenTitle(null, ct.d_2.L(composerImpl2, R.string.more_screenshots_label), null, null, screenshotsState.onClose, 0, v1.d_2.e(1942346544, new ScreenTitleContent(this.flag, screenshotsState, singleDateCalendarState), composerImpl2), null, composerImpl2, 1572864, 173);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    composerImpl2.S();
                }
                return n0_2.a;
            }
        }
    }
}
