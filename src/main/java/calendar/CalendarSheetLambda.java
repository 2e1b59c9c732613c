/*
 * Two-argument callback whose state field decides where its six captured objects go: 0 calls
 * CalendarMonthKt.CalendarMonthGrid, and any other value calls TimerViewKt.timerScreen. The fields
 * carry month-grid names but hold timer objects in the second case, so each is cast to the type
 * its branch needs. An object of the wrong type throws ClassCastException.
 */
package calendar;

import app.timer.BreakPromptState;
import app.timer.EducationBannerState;
import app.timer.PrimaryDeviceState;
import app.timer.TimerViewKt;
import app.timer.TrackingFeatureState;
import app.timer.YourLocationTrackedDialogState;
import app.ui2.ComponentHandler;
import j$.time.LocalDate;
import kotlin.jvm.functions.Function1;

public final class CalendarSheetLambda implements fo.m {
    public final Object month;
    public final Object startDate;
    public final Object endDate;
    public final Object onSelect;
    public final Object onDismiss;
    public final Object handler;
    public final int state;
    public final int flags;

    /**
     * The last two ints are flags then state, the reverse of the field order, so swapping them
     * routes the call to the wrong branch.
     */
    public CalendarSheetLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int i2) {
        this.state = i2;
        this.month = obj;
        this.startDate = obj2;
        this.endDate = obj3;
        this.onSelect = obj4;
        this.onDismiss = obj5;
        this.handler = obj6;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.state;
        int i2 = this.flags;
        switch (i) {
            case 0:
                n1.p_2 composer = (n1.p_2) obj;
                ((Integer) obj2).getClass();
                // The second argument is only checked to be an Integer and its value is ignored;
                // the captured flags, with bit 0 set, go through n1.b0_2.J instead.
                int changed = n1.b0_2.J(i2 | 1);
                CalendarMonthKt.CalendarMonthGrid((MonthData) this.month, (LocalDate) this.startDate, (LocalDate) this.endDate, (Function1) this.onSelect, (Function1) this.onDismiss, (ComponentHandler) this.handler, composer, changed);
                return qn.n0_2.a;
            default:
                n1.p_2 composer2 = (n1.p_2) obj;
                ((Integer) obj2).intValue();
                TimerViewKt.timerScreen((a2.s_2) this.month, (BreakPromptState) this.startDate, (TrackingFeatureState) this.endDate, (EducationBannerState) this.onSelect, (PrimaryDeviceState) this.onDismiss, (YourLocationTrackedDialogState) this.handler, composer2, n1.b0_2.J(i2 | 1));
                return qn.n0_2.a;
        }
    }
}
