/*
 * Renders stored content inside a sheet. When invoked with a composer and flags, it either calls S
 * and returns, or forwards insets and sheetContent to content.a with zero flags, between optional
 * trace markers.
 */
package app.navigation.notes;

import app.function.m;
import i0.b0_2;
import n1.p_2;
import n1.u_2;
import n1.v_2;
import app.coroutines.util.n0_2;
import x6.t_2;

public final class BottomSheetContent implements m {

    public final v1.c_2 content;

    public final b0_2 insets;

    public final t_2 sheetContent;

    public BottomSheetContent(v1.c_2 content, b0_2 sheetScope, t_2 navController) {
        this.insets = sheetScope;
        this.content = content;
        this.sheetContent = navController;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        p_2 composer = (p_2) object;
        int n = ((Number) object2).intValue();
        // Flags whose low two bits equal 2 make changed false; P then also sees bit 0, and its
        // result picks skipping over rendering.
        boolean changed = (n & 0x3) != 2;
        u_2 composerImpl = (u_2) composer;
        if (!composerImpl.P(n & 0x1, changed)) {
            composerImpl.S();
            return n0_2.a;
        }
        if (v_2.f()) {
            v_2.i("com.obleza.android.shared.utils.bottomSheetWithInsets.<anonymous>.<anonymous> (InsetContent.kt:161)");
        }
        this.content.a(this.insets, this.sheetContent, composerImpl, (Object) 0);
        if (v_2.f()) {
            v_2.h();
        }
        return n0_2.a;
    }
}
