/*
 * Copies a value into shared state. invoke asks create for a fresh instance that holds the
 * incoming value, then runs that instance's invokeSuspend once, which writes the value into the
 * captured n1.f1_2. The type field sets the cast: 0 expects a CalendarOption, and any other type
 * expects a TabContent. The instance that invoke is called on is not changed.
 */
package calendar;

import app.graph.TabContent;

public final class StateSyncCoroutine extends wn.j_2 implements fo.m {
    public final n1.f1_2 state;
    public final int type;
    /**
     * Only create sets this field, and invokeSuspend reads it, so it stays null on an instance
     * built by the constructor alone.
     */
    public Object value;

    public StateSyncCoroutine(n1.f1_2 mutableState, un.c_2 continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.state = mutableState;
    }

    @Override
    public final un.c_2 create(Object obj, un.c_2 continuation) {
        // Copies keep type 0 as 0 and turn any other type into 1, which still selects the
        // TabContent branch; for example, type 3 becomes 1.
        int i = this.type;
        n1.f1_2 mutableState = this.state;
        switch (i) {
            case 0:
                StateSyncCoroutine stateSyncCoroutine = new StateSyncCoroutine(mutableState, continuation, 0);
                stateSyncCoroutine.value = obj;
                return stateSyncCoroutine;
            default:
                StateSyncCoroutine stateSyncCoroutine2 = new StateSyncCoroutine(mutableState, continuation, 1);
                stateSyncCoroutine2.value = obj;
                return stateSyncCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                CalendarOption calendarOption = (CalendarOption) obj;
                StateSyncCoroutine stateSyncCoroutine = (StateSyncCoroutine) create(calendarOption, (un.c_2) obj2);
                qn.n0_2 unit = qn.n0_2.a;
                stateSyncCoroutine.invokeSuspend(unit);
                return unit;
            default:
                TabContent tabContent = (TabContent) obj;
                StateSyncCoroutine stateSyncCoroutine2 = (StateSyncCoroutine) create(tabContent, (un.c_2) obj2);
                qn.n0_2 unit2 = qn.n0_2.a;
                stateSyncCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.type;
        n1.f1_2 mutableState = this.state;
        Object obj2 = this.value;
        switch (i) {
            case 0:
                vn.a_2 suspended = vn.a_2.COROUTINE_SUSPENDED;
                // The resume argument passes through qn.t_2.R before the write, and both branches
                // return qn.n0_2.a rather than COROUTINE_SUSPENDED.
                qn.t_2.R(obj);
                float markerSize = CalendarMonthKt.dayMarkerSize;
                mutableState.setValue((CalendarOption) obj2);
                return qn.n0_2.a;
            default:
                vn.a_2 suspended2 = vn.a_2.COROUTINE_SUSPENDED;
                qn.t_2.R(obj);
                mutableState.setValue((TabContent) obj2);
                return qn.n0_2.a;
        }
    }
}
