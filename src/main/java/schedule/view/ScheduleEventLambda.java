/*
 * Draws one schedule event cell. The captured modifier is padded by 1.5, passed with the color
 * through mo.i0_2.u, and made clickable with a remembered DeferredAction built from onClick and
 * the item. It is then handed to mo.i0_2.h together with the item's background and text colors,
 * the shape, and content built from the item and the compact flag.
 */
package schedule.view;

import app.timesheet.details.DetailsContentLambdas;
import app.ui.DeferredAction;
import kotlin.jvm.functions.Function1;

public final class ScheduleEventLambda implements fo.m {
    public final /* synthetic */ boolean $compact;
    public final /* synthetic */ q0.e_2 $color;
    public final /* synthetic */ DaysViewItem $item;
    public final /* synthetic */ Function1 $onClick;
    public final /* synthetic */ a2.s_2 $modifier;
    public final /* synthetic */ c0.s_2 $shape;

    public ScheduleEventLambda(a2.s_2 modifier, q0.e_2 color, Function1 function1, DaysViewItem daysViewItem, c0.s_2 shape, boolean z) {
        this.$modifier = modifier;
        this.$color = color;
        this.$onClick = function1;
        this.$item = daysViewItem;
        this.$shape = shape;
        this.$compact = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        int intValue = ((Integer) obj2).intValue();
        n1.u_2 composerImpl = (n1.u_2) composer;
        // P gets bit 0 of the flags and whether the low two bits differ from 2, so flags 2 give
        // false and flags 3 give true. When P returns false, the else branch only calls S.
        if (composerImpl.P(intValue & 1, (intValue & 3) != 2)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.example.android.schedules.view.ScheduleGridEvent.<anonymous> (ScheduleGrid.kt:518)");
            }
            float f = (float) 1.5d;
            a2.s_2 padded = androidx.compose.foundation.layout.a_2.l(this.$modifier, f);
            q0.e_2 color = this.$color;
            a2.s_2 clipped = mo.i0_2.u(padded, color);
            Function1 function1 = this.$onClick;
            boolean onClickChanged = composerImpl.g(function1);
            DaysViewItem daysViewItem = this.$item;
            boolean changed = onClickChanged | composerImpl.i(daysViewItem);
            Object remembered = composerImpl.M();
            // A new DeferredAction is built and stored with k0 only when g or i returns true for
            // onClick or the item, or when M returns the n1.o_2.d marker. Otherwise the value from
            // M is reused.
            if (changed || remembered == n1.o_2.d) {
                remembered = new DeferredAction(22, function1, daysViewItem);
                composerImpl.k0(remembered);
            }
            a2.s_2 clickable = androidx.compose.foundation.a_2.d(clipped, false, null, null, (fo.a_2) remembered, 15);
            long j = daysViewItem.bgColor;
            long j2 = daysViewItem.textColor;
            v1.c_2 content = v1.d_2.e(484324582, new DetailsContentLambdas(1, daysViewItem, this.$compact), composerImpl);
            mo.i0_2.h(clickable, color, j, j2, this.$shape, 0.0f, content, composerImpl, 1572864, 32);
            if (n1.v_2.f()) {
                n1.v_2.h();
            }
        } else {
            composerImpl.S();
        }
        return qn.n0_2.a;
    }
}
