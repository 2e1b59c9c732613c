/*
 * Stores the full argument list of a ComponentsKt.StyledText call so that the call can be repeated
 * with whatever composer is passed in. The constructor stores each value. invoke casts its first
 * argument to n1.p_2, derives two flag words through n1.b0_2.J and calls StyledText with the
 * stored values. All fields are final, so repeated invocations differ only in the composer they
 * receive.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ComposableParamsLambda implements fo.m {
    public final long color;
    public final k3.o0_2 contentScope;
    public final long height;
    public final Function1 onValueChange;
    public final v3.k_2 padding;
    public final a2.s_2 modifier;
    public final long width;
    public final String text;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Parameter order matches the argument order of the StyledText call in invoke rather than the
     * field declaration order.
     */
    public ComposableParamsLambda(String text, a2.s_2 modifier, long width, long color, v3.k_2 padding, long height, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onValueChange, k3.o0_2 contentScope, int changedFlags, int changedFlags2, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.width = width;
        this.color = color;
        this.padding = padding;
        this.height = height;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onValueChange = onValueChange;
        this.contentScope = contentScope;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.p_2 composer = (n1.p_2) obj;
        ((Number) obj2).intValue();
        // Only the first flag word has its low bit forced on before J; for example, changedFlags 6
        // becomes 7, while changedFlags2 goes to J unchanged.
        int updateChangedFlags = n1.b0_2.J(changedFlags | 1);
        int updateChangedFlags2 = n1.b0_2.J(changedFlags2);
        // defaultFlags bypasses J and is passed exactly as given to the constructor.
        ComponentsKt.StyledText(this.text, modifier, width, color, this.padding, height, this.overflow, softWrap, maxLines, minLines, onValueChange, contentScope, composer, updateChangedFlags, updateChangedFlags2, defaultFlags);
        return qn.n0_2.a;
    }
}
