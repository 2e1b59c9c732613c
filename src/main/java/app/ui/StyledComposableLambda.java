/*
 * Stores the arguments of a ComponentsKt.Image call, including untyped content, a modifier, a text
 * style, text, alpha and two fo.n_2 callbacks. invoke forwards them in constructor order together
 * with the composer. Because content is typed as Object, this class performs no check on it.
 */
package app.ui;

public final class StyledComposableLambda implements fo.m {
    public final Object content;
    public final float alpha;
    public final fo.n_2 onEnd;
    public final String text;
    public final a2.s_2 modifier;
    public final fo.n_2 onStart;
    public final a2.e_2 textStyle;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public StyledComposableLambda(Object obj, a2.s_2 modifier, a2.e_2 textStyle, String text, float alpha, fo.n_2 onStart, fo.n_2 onEnd, int changedFlags, int changedFlags2, int defaultFlags) {
        this.content = obj;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.text = text;
        this.alpha = alpha;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Number) obj2).intValue();
        // The low bit is forced on only in the first word; for example, changedFlags 8 becomes 9,
        // while changedFlags2 reaches J unchanged.
        int updateChangedFlags = n1.b0_2.J(this.changedFlags | 1);
        int updateChangedFlags2 = n1.b0_2.J(this.changedFlags2);
        // defaultFlags skips J and is passed exactly as stored.
        ComponentsKt.Image(this.content, modifier, textStyle, text, this.alpha, onStart, this.onEnd, composer, updateChangedFlags, updateChangedFlags2, defaultFlags);
        return qn.n0_2.a;
    }
}
