/*
 * Two-argument callback that, when the composer's P check passes, calls qn.f_2.b with the view
 * model's picker-open flag, the key "bottom_content" and a ComposeSlotLambda built from all six
 * captured values. When the check fails, it calls S on the composer instead.
 */
package calendar;

import app.ui.ComposeSlotLambda;

public final class BottomContentLambda implements fo.m {
    public final v1.c_2 colors;
    public final x3.c_2 insets;
    public final float height;
    public final n1.f1_2 state;
    public final DateRangeState viewModel;
    public final v1.c_2 typography;

    public BottomContentLambda(DateRangeState dateRangeState, x3.c_2 insets, float height, v1.c_2 composableLambda, n1.f1_2 mutableState, v1.c_2 composableLambda2) {
        this.viewModel = dateRangeState;
        this.insets = insets;
        this.height = height;
        this.colors = composableLambda;
        this.state = mutableState;
        this.typography = composableLambda2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Only the two low bits of the flags count here: 2 gives false, while 0, 1 or 3 give true.
        boolean composeNeeded = (intValue & 3) != 2;
        n1.u_2 composerImpl = (n1.u_2) composer;
        if (composerImpl.P(intValue & 1, composeNeeded)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.example.android.shared.components.calendar.CalendarScaffoldImpl.<anonymous> (CalendarScaffold.kt:330)");
            }
            String str = "bottom_content";
            // The six fields go to ComposeSlotLambda in constructor order, so colors and
            // typography arrive in the same slots they were captured in.
            qn.f_2.b(this.viewModel.isPickerOpen(), null, null, str, v1.d_2.e(-1149864187, new ComposeSlotLambda(this.viewModel, this.insets, this.height, this.colors, this.state, this.typography), composerImpl), composerImpl, 27648, 6);
            if (n1.v_2.f()) {
                n1.v_2.h();
            }
        } else {
            composerImpl.S();
        }
        return qn.n0_2.a;
    }
}
