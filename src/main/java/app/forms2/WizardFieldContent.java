/*
 * Captures every argument of MultiSelectInputKt.InputField and replays them in the same order when
 * invoked with a composer. This lets the field be passed around as a two-argument callback.
 */
package app.forms2;

import i0.w1_2;
import kotlin.jvm.functions.Function1;

public final class WizardFieldContent implements fo.m {
    public final w1_2 contentState;

    public final boolean enabled;

    public final Function1 onClick;

    public final a2.s_2 modifier;

    public final String label;

    public final f2.k_2 interactionSource;

    public final int changedFlags;

    public final boolean readOnly;

    public final p3.b0_2 textStyle;

    public final fo.a_2 onDismissAction;

    public final r0.w0_2 shape;

    public final g0.k_2 colors;

    /**
     * The first parameter, listItemScope, is kept as contentState. Field order differs from
     * constructor order, but invoke passes the arguments in constructor order.
     */
    public WizardFieldContent(w1_2 listItemScope, a2.s_2 modifier, p3.b0_2 textStyle, Function1 onClick, fo.a_2 onDismissAction, g0.k_2 colors, f2.k_2 interactionSource, boolean enabled, boolean readOnly, String label, r0.w0_2 shape, int changedFlags) {
        this.contentState = listItemScope;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.onDismissAction = onDismissAction;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.label = label;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        n1.p_2 composer2 = (n1.p_2) composer;
        ((Number) num).intValue();
        // The second argument is read as a Number, but its value is dropped; only the stored
        // changedFlags, with bit 0 set, go through J.
        int i = n1.b0_2.J(changedFlags | 1);
        MultiSelectInputKt.InputField(contentState, modifier, textStyle, onClick, onDismissAction, colors, interactionSource, enabled, readOnly, label, shape, composer2, i);
        return qn.n0_2.a;
    }
}
