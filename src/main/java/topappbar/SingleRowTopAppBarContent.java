/*
 * Composable body for a single-row top bar: when P returns true it passes the stored color set,
 * the two content lambdas, the l1_2 pair and onBack to HeaderViewsKt.TopAppBarLayout with fixed
 * layout defaults; otherwise it calls S.
 */
package topappbar;

import i0.l1_2;

import n1.p_2;
import n1.u_2;
import n1.v_2;

import app.coroutines.util.n0_2;

public final class SingleRowTopAppBarContent implements fo.m {

    public final TopAppBarColorsImpl colors;
    public final v1.c_2 content;
    public final l1_2 titleState;
    public final l1_2 actionsState;
    public final fo.m onBack;
    public final v1.c_2 content2;

    public SingleRowTopAppBarContent(
            TopAppBarColorsImpl topAppBarColorsImpl,
            v1.c_2 composableLambda,
            l1_2 paddingValues,
            l1_2 paddingValues2,
            fo.m function2,
            v1.c_2 composableLambda2) {
        this.colors = topAppBarColorsImpl;
        this.content = composableLambda;
        this.titleState = paddingValues;
        this.actionsState = paddingValues2;
        this.onBack = function2;
        this.content2 = composableLambda2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        int intValue = (Integer) obj2;
        boolean changed = (intValue & 3) != 2;
        int flags = intValue & 1;
        u_2 composerImpl = (u_2) composer;
        if (composerImpl.P(flags, changed)) {
            if (v_2.f()) {
                v_2.i("com.obleza.android.shared.components.header.SingleRowTopAppBar.<anonymous> (Views.kt:273)");
            }
            // The three color slots of TopAppBarLayout receive navigationIconColor, titleColor and
            // actionColor in that order; containerColor is not passed here.
            TopAppBarColorsImpl topAppBarColorsImpl = this.colors;
            long j = topAppBarColorsImpl.navigationIconColor;
            long j2 = topAppBarColorsImpl.titleColor;
            long j3 = topAppBarColorsImpl.actionColor;
            i0.g_2 windowInsetsValue = i0.o_2.e;
            // Fixed arguments are a null modifier, 0.0f in the float slot, null in the slot after
            // it and i0.o_2.e for the insets. onBack and content2 fill the two lambda slots after
            // the l1_2 pair.
            HeaderViewsKt.TopAppBarLayout(null, j, j2, j3, this.content, 0.0f, null, windowInsetsValue, this.titleState, this.actionsState, this.onBack, this.content2, composerImpl, 0);
            if (v_2.f()) {
                v_2.h();
            }
        } else {
            composerImpl.S();
        }
        return n0_2.a;
    }
}
