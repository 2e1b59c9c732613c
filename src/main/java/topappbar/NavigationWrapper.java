/*
 * Deferred call to HeaderViewsKt.CenterAlignedTopAppBar: the constructor captures its arguments
 * and invoke replays them with the composer it receives.
 */
package topappbar;

import app.support.s_2;

import i0.l1_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class NavigationWrapper implements fo.m {

    public final v1.c_2 content;
    public final s_2 modifier;
    public final l1_2 titleState;
    public final l1_2 actionsState;
    public final fo.m onBack;
    public final fo.n_2 scrollBehavior;
    public final TopAppBarColorsImpl colors;
    public final int flags;

    /**
     * The int comes first here and is stored as flags; the l1_2 pair is stored as titleState and
     * actionsState in that order.
     */
    public NavigationWrapper(int i, s_2 modifier, fo.m function2, fo.n_2 function3, l1_2 paddingValues, l1_2 paddingValues2, TopAppBarColorsImpl topAppBarColorsImpl, v1.c_2 composableLambda) {
        this.content = composableLambda;
        this.modifier = modifier;
        this.titleState = paddingValues;
        this.actionsState = paddingValues2;
        this.onBack = function2;
        this.scrollBehavior = function3;
        this.colors = topAppBarColorsImpl;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored flags before b0_2.J; the second invoke argument is only
        // checked to be an Integer.
        int updateChangedFlags = b0_2.J(this.flags | 1);
        // Argument order differs from the constructor: flags lead, the composer sits between
        // actionsState and colors, and content comes last.
        HeaderViewsKt.CenterAlignedTopAppBar(updateChangedFlags, this.modifier, this.onBack, this.scrollBehavior, this.titleState, this.actionsState, composer, this.colors, this.content);
        return n0_2.a;
    }
}
