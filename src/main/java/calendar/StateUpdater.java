/*
 * One-argument callback that stores its input in the captured n1.f1_2: type 0 stores an x3.f_2
 * built from x3.h_2.a plus CalendarScaffoldKt.CalendarSpacing, and any other type stores the
 * Integer itself.
 */
package calendar;

import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    public final n1.f1_2 state;
    public final int type;

    public StateUpdater(n1.f1_2 mutableState, int i) {
        this.type = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                float constrain = x3.h_2.a(((x3.h_2) obj).a) + CalendarScaffoldKt.CalendarSpacing;
                this.state.setValue(new x3.f_2(constrain));
                break;
            default:
                // A null input throws NullPointerException at intValue(), before the state is
                // touched.
                Integer integer = (Integer) obj;
                integer.intValue();
                this.state.setValue(integer);
                return qn.n0_2.a;
        }
        return qn.n0_2.a;
    }
}
