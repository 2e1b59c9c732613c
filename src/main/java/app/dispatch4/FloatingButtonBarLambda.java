/*
 * Serves two composable bodies, chosen by which constructor built the instance. The first
 * constructor sets alpha to 0, and invoke replays allProjectHeader with a layout weight element,
 * the project list view model, the flag and a k0.b0_2 value. The second sets alpha to 1, and
 * invoke draws up to two buttons through p4_2.a, one for each non-null click action. Their
 * contents are a ScreenLambda and a DashboardLambda, each wrapped through v1.d_2.e.
 */
package app.dispatch4;

import app.lambdas.ScreenLambda;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.google.maps.android.compose.MapProperties;

import app.dashboard3.DashboardLambda;

import app.ui3.p4_2;

import app.coroutines.util.n0_2;

public final class FloatingButtonBarLambda implements fo.m {
    public final int alpha;
    public final Object beta;
    public final Object gamma;
    public final boolean delta;
    public final Object epsilon;

    /**
     * Sets alpha to 0, the header branch; that branch passes the fixed 385 to n1.b0_2.J rather
     * than the changed argument.
     */
    public FloatingButtonBarLambda(LayoutWeightElement layoutWeightElement, ProjectListViewModel projectListViewModel, boolean flag, k0.b0_2 projectItemState, int changed) {
        this.alpha = 0;
        this.beta = layoutWeightElement;
        this.gamma = projectListViewModel;
        this.delta = flag;
        this.epsilon = projectItemState;
    }

    @Override // fo.m
    public final Object invoke(Object composer, Object composeIn) {
        switch (this.alpha) {
            case 0:
                LayoutWeightElement layoutWeightElement = (LayoutWeightElement) this.beta;
                ProjectListViewModel projectListViewModel = (ProjectListViewModel) this.gamma;
                k0.b0_2 projectItemState = (k0.b0_2) this.epsilon;
                n1.p_2 c = (n1.p_2) composer;
                ((Integer) composeIn).intValue();
                int updatedFlags = n1.b0_2.J(385);
                AllViewKt.allProjectHeader(layoutWeightElement, projectListViewModel, this.delta, projectItemState, c, updatedFlags);
                return n0_2.a;
            default:
                fo.a_2 onFirstClick = (fo.a_2) this.beta;
                fo.a_2 onSecondClick = (fo.a_2) this.gamma;
                MapProperties mapProperties = (MapProperties) this.epsilon;
                n1.u_2 composerImpl = (n1.u_2) composer;
                int flags = (Integer) composeIn;
                // When the low two bits of flags equal 2, P's second argument is false, and a
                // false result from P skips the body and only calls S. Example: flags 2 gives P(0,
                // false), and flags 3 gives P(1, true).
                if (!composerImpl.P(flags & 1, (flags & 3) != 2)) {
                    composerImpl.S();
                    return n0_2.a;
                }
                // The i call here and the h call at the end run only when f() returns true, so
                // they stay paired around the body.
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.shared.components.map.MapFloatingButtonBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapWidgets.kt:59)");
                }
                a2.p_2 modifierCompanion = a2.p_2.a;
                // A null action still calls Z, with a key one lower than on the non-null path.
                // Both paths are then closed by r(false), so the Z and r calls stay balanced
                // whichever actions are present.
                if (onFirstClick == null) {
                    composerImpl.Z(-179076646);
                } else {
                    composerImpl.Z(-179076645);
                    p4_2.a(onFirstClick, androidx.compose.foundation.layout.c_2.n(modifierCompanion, 40), false, null, v1.d_2.e(96422175, new ScreenLambda(mapProperties, 12), composerImpl), composerImpl, 24624, 12);
                }
                composerImpl.r(false);
                if (onSecondClick == null) {
                    composerImpl.Z(-178218287);
                } else {
                    composerImpl.Z(-178218286);
                    // The second button's content receives this.delta, the flag from the second
                    // constructor, while the first button's content receives mapProperties.
                    p4_2.a(onSecondClick, androidx.compose.foundation.layout.c_2.n(modifierCompanion, 40), false, null, v1.d_2.e(491488456, new DashboardLambda(this.delta, 1), composerImpl), composerImpl, 24624, 12);
                }
                composerImpl.r(false);
                if (n1.v_2.f()) {
                    n1.v_2.h();
                }
                return n0_2.a;
        }
    }

    /**
     * Sets alpha to 1, the button bar branch; beta and gamma hold click actions that may be null,
     * and epsilon holds the MapProperties.
     */
    public FloatingButtonBarLambda(fo.a_2 onFirstClick, fo.a_2 onSecondClick, MapProperties mapProperties, boolean flag) {
        this.alpha = 1;
        this.beta = onFirstClick;
        this.gamma = onSecondClick;
        this.epsilon = mapProperties;
        this.delta = flag;
    }
}
