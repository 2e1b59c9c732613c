/*
 * Composable body that draws a back-navigation icon: it loads a painter for the stored kind,
 * labels it with the common back text resource and pads it by Dimens.padding. The icon is drawn
 * only when composerImpl.P returns true; otherwise S is called and no icon call is made.
 */
package topappbar;

import app.support.s_2;

import app.theme.Dimens;

import com.obleza.Norsarix.R;

import app.ui3.s4_2;

import n1.p_2;
import n1.u_2;
import n1.v_2;

import app.coroutines.util.n0_2;

public final class BackButtonContent implements fo.m {

    public final int kind;

    public BackButtonContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        int intValue = (Integer) obj2;
        // changed is false only when the low two bits are exactly 2; together with bit 0 it goes
        // to P, which decides whether the icon is drawn on this pass.
        boolean changed = (intValue & 3) != 2;
        int flags = intValue & 1;
        u_2 composerImpl = (u_2) composer;
        if (composerImpl.P(flags, changed)) {
            // v_2.i and v_2.h run as a pair around the drawing, each only while v_2.f() is true,
            // so they must stay balanced if steps are added between them.
            if (v_2.f()) {
                v_2.i("com.obleza.android.shared.components.header.ScreenTitle.<anonymous>.<anonymous>.<anonymous> (Views.kt:128)");
            }
            m2.a_2 painter = com.bumptech.glide.e_2.N(this.kind, composerImpl, 0);
            s_2 modifier = androidx.compose.foundation.layout.c_2.r(a2.p_2.a, Dimens.padding);
            // The painter, the localized back text and the padded modifier go to s4_2.a with 0L as
            // the fourth argument; the trailing 0 and 8 are passed as they are.
            s4_2.a(painter, ct.d_2.L(composerImpl, R.string.common_button_back_text), modifier, 0L, composerImpl, 0, 8);
            if (v_2.f()) {
                v_2.h();
            }
        } else {
            composerImpl.S();
        }
        return n0_2.a;
    }
}
