/*
 * Two-argument callback whose mode field selects the target. Mode 0 calls
 * CalendarMonthKt.CalendarMonth with a DateRangeState, properties, month data, a callback and a
 * handler. Every other mode calls MapViewKt.MapInternalErrorView with an a2.s_2 value, a
 * DataStatus2 and three fo.a_2 actions.
 */
package calendar;

import app.map.ui.MapViewKt;
import app.reports2.DataStatus2;
import app.ui2.ComponentHandler;
import kotlin.jvm.functions.Function1;

public final class ContentLambda implements fo.m {
    public final Object content;
    public final Object footer;
    public final Object header;
    public final int mode;
    public final Object bottomBar;
    public final qn.g_2 sideAction;

    public ContentLambda(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4, qn.g_2 function) {
        this.mode = i2;
        this.content = obj;
        this.header = obj2;
        this.footer = obj3;
        this.sideAction = function;
        this.bottomBar = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Object obj3 = this.bottomBar;
        Object obj4 = this.content;
        qn.g_2 function = this.sideAction;
        Object obj5 = this.footer;
        switch (i) {
            case 0:
                n1.p_2 composer = (n1.p_2) obj;
                ((Integer) obj2).getClass();
                // The flags here, and on the map branch, come from a fixed constant passed through
                // n1.b0_2.J, not from a captured field.
                CalendarMonthKt.CalendarMonth((DateRangeState) obj4, (CalendarProperties) this.header, (MonthData) obj5, (Function1) function, (ComponentHandler) obj3, composer, n1.b0_2.J(3073));
                return qn.n0_2.a;
            default:
                n1.p_2 composer2 = (n1.p_2) obj;
                ((Integer) obj2).getClass();
                // sideAction is declared as qn.g_2 but is cast to fo.a_2 here and to Function1 in
                // the calendar branch, so it must fit whichever branch the mode selects.
                MapViewKt.MapInternalErrorView((a2.s_2) obj4, (DataStatus2) this.header, (fo.a_2) obj5, (fo.a_2) function, (fo.a_2) obj3, composer2, n1.b0_2.J(1));
                return qn.n0_2.a;
        }
    }
}
