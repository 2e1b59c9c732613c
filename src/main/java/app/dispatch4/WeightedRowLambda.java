/*
 * Holds a layout weight element, project list state, search state, a flag, a k0.b0_2 value and a
 * changed int. On invoke, it replays AllViewKt.projectsContent with them and the composer, passing
 * zeta | 1 through n1.b0_2.J as the final argument.
 */
package app.dispatch4;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.coroutines.util.n0_2;

public final class WeightedRowLambda implements fo.m {
    public final LayoutWeightElement alpha;
    public final ProjectListState beta;
    public final SearchState gamma;
    public final boolean delta;
    public final k0.b0_2 epsilon;
    public final int zeta;

    public WeightedRowLambda(LayoutWeightElement layoutWeightElement, ProjectListState projectListState, SearchState searchState, boolean flag, k0.b0_2 projectItemState, int changed) {
        this.alpha = layoutWeightElement;
        this.beta = projectListState;
        this.gamma = searchState;
        this.delta = flag;
        this.epsilon = projectItemState;
        this.zeta = changed;
    }

    @Override // fo.m
    public final Object invoke(Object composer, Object composeIn) {
        n1.p_2 c = (n1.p_2) composer;
        ((Integer) composeIn).intValue();
        // Example: zeta = 4 gives 5 before J, and an odd zeta is unchanged by the or.
        int updatedFlags = n1.b0_2.J(this.zeta | 1);
        AllViewKt.projectsContent(this.alpha, this.beta, this.gamma, this.delta, this.epsilon, c, updatedFlags);
        return n0_2.a;
    }
}
