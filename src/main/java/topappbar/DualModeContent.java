/*
 * Two-argument composable callback that works in one of two modes fixed by which constructor built
 * it. Mode 0 renders HeaderViewsKt.ScreenTitleWithIcon from a title, two l1_2 values, two lambdas
 * and a color set; mode 1 renders ImageHelper.GlideImage from semantics lambdas, a holder, an
 * image source and a composable lambda. Both modes share five untyped slots plus a colors slot,
 * cast back to the mode's types at call time.
 */
package topappbar;

import app.support.s_2;

import app.imageloading.ImageSource;
import app.imageutil.ImageHelper;

import i0.l1_2;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

import semantics.SemanticsHolder;
import semantics.SemanticsLambda;

public final class DualModeContent implements fo.m {

    /**
     * Set to 0 by the title constructor and 1 by the image constructor; invoke treats every value
     * other than 0 as the image mode.
     */
    public final int variant;
    public final s_2 modifier;
    /**
     * Untyped slots whose contents depend on variant; invoke casts them by variant, so each slot
     * must hold what the matching constructor stores or a ClassCastException follows.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object colors;
    public final int flagsA;
    public final int flagsB;

    /**
     * Title mode: the string, the two l1_2 values and the two lambdas fill slots first to fifth,
     * and the color set goes in colors.
     */
    public DualModeContent(s_2 modifier, String str, l1_2 paddingValues, l1_2 paddingValues2, fo.m function2, fo.n_2 function3, TopAppBarColorsImpl topAppBarColorsImpl, int i, int i2) {
        this.variant = 0;
        this.modifier = modifier;
        this.first = str;
        this.second = paddingValues;
        this.third = paddingValues2;
        this.fourth = function2;
        this.fifth = function3;
        this.colors = topAppBarColorsImpl;
        this.flagsA = i;
        this.flagsB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                String str = (String) this.first;
                l1_2 paddingValues = (l1_2) this.second;
                l1_2 paddingValues2 = (l1_2) this.third;
                fo.m function2 = (fo.m) this.fourth;
                fo.n_2 function3 = (fo.n_2) this.fifth;
                TopAppBarColorsImpl topAppBarColorsImpl = (TopAppBarColorsImpl) this.colors;
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                // flagsA has bit 0 set before passing through b0_2.J, while flagsB reaches the
                // callee unchanged. The Integer cast on the second argument just above only
                // rejects a non-Integer; its value is not used.
                int updateChangedFlags = b0_2.J(this.flagsA | 1);
                HeaderViewsKt.ScreenTitleWithIcon(this.modifier, str, paddingValues, paddingValues2, function2, function3, topAppBarColorsImpl, composer, updateChangedFlags, this.flagsB);
                break;
            }
            default: {
                // Image mode reads the slots in the image constructor's order: first holds the
                // leading semantics lambda and colors holds the composable lambda.
                SemanticsLambda semanticsLambda = (SemanticsLambda) this.first;
                SemanticsHolder semanticsHolder = (SemanticsHolder) this.second;
                ImageSource imageSource = (ImageSource) this.third;
                SemanticsLambda semanticsLambda2 = (SemanticsLambda) this.fourth;
                SemanticsLambda semanticsLambda3 = (SemanticsLambda) this.fifth;
                v1.c_2 composableLambda = (v1.c_2) this.colors;
                p_2 composer2 = (p_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = b0_2.J(this.flagsA | 1);
                ImageHelper.GlideImage(semanticsLambda, this.modifier, semanticsHolder, imageSource, semanticsLambda2, semanticsLambda3, composableLambda, composer2, updateChangedFlags2, this.flagsB);
                break;
            }
        }
        return n0_2.a;
    }

    /**
     * Image mode keeps the modifier outside the slots, and GlideImage receives it as its second
     * argument.
     */
    public DualModeContent(SemanticsLambda semanticsLambda, s_2 modifier, SemanticsHolder semanticsHolder, ImageSource imageSource, SemanticsLambda semanticsLambda2, SemanticsLambda semanticsLambda3, v1.c_2 composableLambda, int i, int i2) {
        this.variant = 1;
        this.first = semanticsLambda;
        this.modifier = modifier;
        this.second = semanticsHolder;
        this.third = imageSource;
        this.fourth = semanticsLambda2;
        this.fifth = semanticsLambda3;
        this.colors = composableLambda;
        this.flagsA = i;
        this.flagsB = i2;
    }
}
