/*
 * Deferred call to HeaderViewsKt.ScreenTitle that captures a modifier, title, the l1_2 pair, a
 * click lambda, an int, a content lambda and colors; invoke passes them on with the composer and
 * two flag words.
 */
package topappbar;

import app.support.s_2;

import i0.l1_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

public final class ToolbarWrapper implements fo.m {

    public final s_2 modifier;
    public final String title;
    public final l1_2 titleState;
    public final l1_2 actionsState;
    public final fo.a_2 onClick;
    public final int flags;
    public final fo.n_2 content;
    public final TopAppBarColorsImpl colors;
    public final int flagsA;
    public final int flagsB;

    public ToolbarWrapper(
            s_2 modifier,
            String str,
            l1_2 paddingValues,
            l1_2 paddingValues2,
            fo.a_2 function0,
            int i,
            fo.n_2 function3,
            TopAppBarColorsImpl topAppBarColorsImpl,
            int i2,
            int i3) {
        this.modifier = modifier;
        this.title = str;
        this.titleState = paddingValues;
        this.actionsState = paddingValues2;
        this.onClick = function0;
        // flags is an ordinary ScreenTitle argument passed unchanged, not one of the two flag
        // words adjusted in invoke.
        this.flags = i;
        this.content = function3;
        this.colors = topAppBarColorsImpl;
        this.flagsA = i2;
        this.flagsB = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // Only flagsA gets bit 0 set and goes through b0_2.J; flagsB is passed as the last
        // argument unchanged.
        int updateChangedFlags = b0_2.J(this.flagsA | 1);
        // Unlike the other wrappers here, the composer comes after colors, just before the two
        // flag words.
        HeaderViewsKt.ScreenTitle(this.modifier, this.title, this.titleState, this.actionsState, this.onClick, this.flags, this.content, this.colors, composer, updateChangedFlags, this.flagsB);
        return n0_2.a;
    }
}
