/*
 * Draws a project item's star icon. When P allows the body to run, alpha picks the checked or
 * unchecked star drawable, which is passed through e_2.N and drawn by s4_2.a with h2.s_2.j.
 */
package app.dispatch4;

import com.obleza.Norsarix.R;

import app.ui3.s4_2;

import app.coroutines.util.n0_2;

public final class StarIconLambda implements fo.m {
    public final boolean alpha;

    public StarIconLambda(boolean checked) {
        this.alpha = checked;
    }

    @Override // fo.m
    public final Object invoke(Object composer, Object composeIn) {
        n1.u_2 composerImpl = (n1.u_2) composer;
        int flags = (Integer) composeIn;
        // Low bits equal to 2 make P's second argument false; a false result skips drawing and
        // calls S instead, for example with flags 2.
        if (!composerImpl.P(flags & 1, (flags & 3) != 2)) {
            composerImpl.S();
            return n0_2.a;
        }
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.home.view.projects.DrawProjectItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AllView.kt:303)");
        }
        s4_2.a(com.bumptech.glide.e_2.N(this.alpha ? R.drawable.ic_star_checked : R.drawable.ic_star_unchecked, composerImpl, 0), null, null, h2.s_2.j, composerImpl, 3120, 4);
        if (n1.v_2.f()) {
            n1.v_2.h();
        }
        return n0_2.a;
    }
}
