/*
 * Compose content that draws one of two icons, chosen by mode. Mode 0 draws
 * ic_outline_stop_circle_24, labeled "stop". Any other mode draws ic_x, labeled "thumbnail_x".
 * Both icons use the captured color. In either branch, the icon is drawn only when P returns true
 * for the low bit and the bit test. Otherwise, S is called.
 */
package app.dispatch3;

import com.obleza.Norsarix.R;

import app.ui3.s4_2;

import app.function.m;

import n1.p_2;
import n1.u_2;
import n1.v_2;

import app.coroutines.util.n0_2;

public final class SwitchableIconLambda implements m {
    /**
     * Only 0 selects the stop icon. Every other value takes the default branch.
     */
    public final int mode;
    public final long color;

    public SwitchableIconLambda(long color, int mode) {
        this.mode = mode;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean z;
        switch (this.mode) {
            case 0: {
                p_2 composer = (p_2) o;
                // z is false only when the two low bits of the second argument equal 2. For
                // example, 2 gives false and 3 gives true.
                if ((((Integer) o1).intValue() & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                u_2 composerImpl = (u_2) composer;
                if (composerImpl.P(1 & ((Integer) o1).intValue(), z)) {
                    // The v_2.i and v_2.h calls run only when v_2.f() returns true, and they
                    // bracket the body with a source label.
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.projects.view.StopButton.<anonymous> (Components.kt:80)");
                    }
                    // The stop icon passes c_2.c as the modifier argument, with 432 and 0 as the
                    // trailing arguments.
                    s4_2.a(com.bumptech.glide.e_2.N(R.drawable.ic_outline_stop_circle_24, composerImpl, 0), "stop", androidx.compose.foundation.layout.c_2.c, this.color, composerImpl, 432, 0);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    composerImpl.S();
                }
                return n0_2.a;
            }
            default: {
                p_2 composer = (p_2) o;
                if ((((Integer) o1).intValue() & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                u_2 composerImpl2 = (u_2) composer;
                if (composerImpl2.P(1 & ((Integer) o1).intValue(), z)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.shared.components.error.NetworkError.Companion.Banner.<anonymous>.<anonymous>.<anonymous> (NetworkError.kt:119)");
                    }
                    // Unlike the stop icon, this call passes null where c_2.c would go, with 48
                    // and 4 as the trailing arguments.
                    s4_2.a(com.bumptech.glide.e_2.N(R.drawable.ic_x, composerImpl2, 0), "thumbnail_x", null, this.color, composerImpl2, 48, 4);
                    if (v_2.f()) {
                        v_2.h();
                    }
                } else {
                    composerImpl2.S();
                }
                return n0_2.a;
            }
        }
    }
}
