/*
 * Replays one of two composable calls, chosen by alpha. With alpha 0, it calls
 * AllViewKt.projectList with project list state, search state, the flag and a k0.b0_2 value. With
 * any other index, it calls DataStatusHeader.DataStatusHidden with a theme holder, a click action,
 * the flag and a v1.c_2 lambda. Both branches use the modifier in beta and the flag in epsilon,
 * and both pass eta | 1 through n1.b0_2.J.
 */
package app.dispatch4;

import app.coroutines.util.n0_2;

import app.gridstatus.ThemeStateHolder;
import app.gridstatus.DataStatusHeader;

public final class DualSlotLambda implements fo.m {
    public final int alpha;
    public final a2.s_2 beta;
    public final Object gamma;
    public final Object delta;
    public final boolean epsilon;
    public final Object zeta;
    public final int eta;

    /**
     * first, second and third must hold the types that the chosen index's branch casts them to; a
     * mismatch shows up as ClassCastException only when invoke runs.
     */
    public DualSlotLambda(a2.s_2 modifier, Object first, Object second, boolean flag, Object third, int changed, int index) {
        this.alpha = index;
        this.beta = modifier;
        this.gamma = first;
        this.delta = second;
        this.epsilon = flag;
        this.zeta = third;
        this.eta = changed;
    }

    @Override // fo.m
    public final Object invoke(Object composer, Object composeIn) {
        switch (this.alpha) {
            case 0:
                ProjectListState projectListState = (ProjectListState) this.gamma;
                SearchState searchState = (SearchState) this.delta;
                k0.b0_2 projectItemState = (k0.b0_2) this.zeta;
                n1.p_2 listComposer = (n1.p_2) composer;
                ((Integer) composeIn).intValue();
                // Example: eta = 2 passes 3 to J; the same adjustment is made in the header
                // branch.
                int listFlags = n1.b0_2.J(this.eta | 1);
                AllViewKt.projectList(this.beta, projectListState, searchState, this.epsilon, projectItemState, listComposer, listFlags);
                return n0_2.a;
            default:
                ThemeStateHolder themeStateHolder = (ThemeStateHolder) this.gamma;
                fo.a_2 onClick = (fo.a_2) this.delta;
                v1.c_2 composableLambda = (v1.c_2) this.zeta;
                n1.p_2 headerComposer = (n1.p_2) composer;
                ((Integer) composeIn).intValue();
                int headerFlags = n1.b0_2.J(this.eta | 1);
                DataStatusHeader.DataStatusHidden(this.beta, themeStateHolder, onClick, this.epsilon, composableLambda, headerComposer, headerFlags);
                return n0_2.a;
        }
    }
}
