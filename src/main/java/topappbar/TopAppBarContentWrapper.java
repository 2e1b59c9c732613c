/*
 * Deferred call to HeaderViewsKt.TopAppBarLayout holding every argument it needs: a modifier,
 * three color longs, a title composable, a float, a scroll behavior, insets, the l1_2 pair and two
 * lambdas. invoke copies the fields into locals and passes them on in the same order, adding the
 * composer and flags from b0_2.J(1).
 */
package topappbar;

import app.support.s_2;

import i0.l1_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class TopAppBarContentWrapper implements fo.m {

    public final long containerColor;
    public final long navigationIconColor;
    public final long titleColor;
    public final float elevation;
    public final i0.i_2 windowInsets;
    public final l1_2 titleState;
    public final l1_2 actionsState;
    public final fo.m navigationIconContent;
    public final fo.m actionsContent;
    public final v1.c_2 titleContent;
    public final s_2 modifier;
    public final i0.n_2 scrollBehavior;

    /**
     * Each field takes the parameter at its position, which is also the order TopAppBarLayout
     * receives them in invoke.
     */
    public TopAppBarContentWrapper(
            s_2 modifier,
            long j,
            long j2,
            long j3,
            v1.c_2 composableLambda,
            float f,
            i0.n_2 scrollBehavior,
            i0.i_2 windowInsets,
            l1_2 paddingValues,
            l1_2 paddingValues2,
            fo.m function2,
            fo.m function22,
            int i) {
        this.modifier = modifier;
        this.containerColor = j;
        this.navigationIconColor = j2;
        this.titleColor = j3;
        this.titleContent = composableLambda;
        this.elevation = f;
        this.scrollBehavior = scrollBehavior;
        this.windowInsets = windowInsets;
        this.titleState = paddingValues;
        this.actionsState = paddingValues2;
        this.navigationIconContent = function2;
        this.actionsContent = function22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1 rather than any stored value, and the Integer check
        // on the second argument just above ignores its value.
        int updateChangedFlags = b0_2.J(1);
        s_2 modifier = this.modifier;
        long j = this.containerColor;
        long j2 = this.navigationIconColor;
        long j3 = this.titleColor;
        v1.c_2 composableLambda = this.titleContent;
        float f = this.elevation;
        i0.n_2 scrollBehavior = this.scrollBehavior;
        i0.i_2 windowInsets = this.windowInsets;
        l1_2 paddingValues = this.titleState;
        l1_2 paddingValues2 = this.actionsState;
        // Positions are modifier, the three colors, the title composable, elevation, scroll
        // behavior, insets, titleState, actionsState, navigation content and actions content, then
        // the composer and flags. SingleRowTopAppBarContent fills the same positions with nulls
        // and defaults.
        HeaderViewsKt.TopAppBarLayout(modifier, j, j2, j3, composableLambda, f, scrollBehavior, windowInsets, paddingValues, paddingValues2, this.navigationIconContent, this.actionsContent, composer, updateChangedFlags);
        return n0_2.a;
    }
}
