/*
 * Holds an int id, a label string, a p0_2 and two ints, and repeats
 * ScreenshotsViewKt.IconWithTextBox with them and the p_2 passed to invoke.
 */
package overview;

import app.coroutines.util.n0_2;

import app.function.m;

import h2.p0_2;

import n1.b0_2;
import n1.p_2;

public final class BadgeLabelContent implements m {
    public final int labelId;
    public final String labelText;
    public final p0_2 textStyle;
    public final int paddingStart;
    public final int paddingEnd;

    public BadgeLabelContent(int labelId, String labelText, p0_2 textStyle, int paddingStart, int paddingEnd) {
        this.labelId = labelId;
        this.labelText = labelText;
        this.textStyle = textStyle;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        p_2 composer = (p_2)firstValue;
        ((Integer)secondValue).getClass();

        // The field named paddingStart supplies the flags with their lowest bit set, so 0 becomes
        // 1, while paddingEnd is passed last, after the flags.
        int changed = b0_2.J(this.paddingStart | 1);
        ScreenshotsViewKt.IconWithTextBox(this.labelId, this.labelText, this.textStyle, composer, changed, this.paddingEnd);

        return n0_2.a;
    }
}
