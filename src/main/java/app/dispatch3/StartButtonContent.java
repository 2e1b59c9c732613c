/*
 * Compose content for the start button. It draws the ic_play_circle icon, labeled "play", through
 * s4_2.a. When the captured active flag is true, the icon uses the captured color. When it is
 * false, 0 is passed in place of the color.
 */
package app.dispatch3;

import com.obleza.Norsarix.R;

import app.ui3.s4_2;

import app.function.m;

import n1.p_2;
import n1.u_2;
import n1.v_2;

import app.coroutines.util.n0_2;

public final class StartButtonContent implements m {
    public final boolean active;
    public final long color;

    public StartButtonContent(long color, boolean active) {
        this.active = active;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean z;
        p_2 composer = (p_2) o;
        int intValue = (Integer) o1;
        // z is false only when the two low bits of intValue equal 2. For example, 2 and 6 give
        // false, while 0, 1 and 3 give true.
        if ((intValue & 3) != 2) {
            z = true;
        } else {
            z = false;
        }
        u_2 composerImpl = (u_2) composer;
        // When P returns false, no icon is drawn and S is called instead.
        if (composerImpl.P(1 & intValue, z)) {
            // The v_2.i and v_2.h calls run only when v_2.f() returns true, and they bracket the
            // body with a source label.
            if (v_2.f()) {
                v_2.i("com.obleza.android.projects.view.StartButton.<anonymous> (Components.kt:50)");
            }
            // Each branch passes its own constant to Z before drawing the icon and calls r(false)
            // afterwards.
            if (this.active) {
                composerImpl.Z(-613607632);
                s4_2.a(com.bumptech.glide.e_2.N(R.drawable.ic_play_circle, composerImpl, 0), "play", androidx.compose.foundation.layout.c_2.c, this.color, composerImpl, 432, 0);
                composerImpl.r(false);
            } else {
                composerImpl.Z(-613362515);
                // Differs from the active branch only in passing 0 for the color and 8 as the last
                // argument.
                s4_2.a(com.bumptech.glide.e_2.N(R.drawable.ic_play_circle, composerImpl, 0), "play", androidx.compose.foundation.layout.c_2.c, 0, composerImpl, 432, 8);
                composerImpl.r(false);
            }
            if (v_2.f()) {
                v_2.h();
            }
        } else {
            composerImpl.S();
        }
        return n0_2.a;
    }
}
