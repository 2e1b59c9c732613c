/*
 * Stores a sheet state holder, a second holder with a boolean state, styling values and content.
 * When invoked, it uses the low bits of the second argument to choose between running the body and
 * calling S. The body reads the holder's current boolean and passes it, with the stored values, to
 * ho.a_2.c. Trace calls through n1.v_2 surround the body only when n1.v_2.f() returns true.
 */
package app.ui;

public final class ExtendedBottomSheetLambda implements fo.m {
    public final SheetStateHolder holder;
    public final long backgroundColor;
    public final h2.p0_2 shape;
    public final app.ui2.SheetStateHolder sheetState;
    public final long contentColor;
    public final a2.s_2 modifier;
    public final v1.c_2 content;
    public final float elevation;
    public final long scrimColor;

    public ExtendedBottomSheetLambda(app.ui2.SheetStateHolder sheetStateHolder, SheetStateHolder holder, a2.s_2 modifier, h2.p0_2 shape, float f, long j, long j2, long j3, v1.c_2 composableLambda) {
        this.sheetState = sheetStateHolder;
        this.holder = holder;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = f;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.scrimColor = j3;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        int intValue = (Integer) obj2;
        // Worked case: intValue 2 gives false, while 0, 1 and 3 give true; this flag and intValue
        // & 1 are what P receives.
        boolean shouldRun = (intValue & 3) != 2;
        int i = intValue & 1;
        n1.u_2 composerImpl = (n1.u_2) composer;
        if (composerImpl.P(i, shouldRun)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.example.android.shared.components.ExtendedModalBottomSheetLayout.<anonymous> (ExtendedModalBottomSheetLayout.kt:45)");
            }
            // The g1.f_2 handed on comes from sheetState, not from holder; holder only supplies
            // the boolean.
            g1.f_2 bottomSheetNavigator = this.sheetState.sheetStateHolder;
            // The state is read on each run, so a change in it shows up at the next invocation; a
            // null value throws on unboxing.
            boolean zBooleanValue = (Boolean) this.holder.state.getValue();
            ho.a_2.c(bottomSheetNavigator, modifier, zBooleanValue, shape, this.elevation, backgroundColor, this.contentColor, scrimColor, content, composerImpl, 8);
            if (n1.v_2.f()) {
                n1.v_2.h();
            }
        } else {
            composerImpl.S();
        }
        return qn.n0_2.a;
    }
}
