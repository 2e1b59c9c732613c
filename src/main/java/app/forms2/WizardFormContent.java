/*
 * Captures the nineteen inputs of MultiSelectInputKt.MultiSelectInputSetup and replays them when
 * invoked with a composer. OutlinedMultiSelectFieldContent calls the same setup directly. This
 * holder makes the same call from a two-argument callback, with the composer supplied at invoke
 * time.
 */
package app.forms2;

import i0.l1_2;
import kotlin.jvm.functions.Function1;

public final class WizardFormContent implements fo.m {
    public final Function1 $onChange;
    public final ar.b_2 $listItems;
    public final ar.b_2 $selectedItems;
    public final l1_2 $typography;
    public final x3.m $size;
    public final fo.o_2 $secondLambda;
    public final a2.s_2 $modifier;
    public final r0.w0_2 $shape;
    public final f2.w_2 $focusState;
    public final g0.k_2 $colors;
    public final a2.s_2 $contentModifier;
    public final Function1 $onDismissRequest;
    public final fo.n_2 $optionalContent;
    public final Function1 $onSelect;
    public final f2.k_2 $interactionSource;
    public final v1.c_2 $firstLambda;
    public final String $label;
    public final boolean $singleSelect;
    public final boolean $enabled;

    /**
     * Parameters map to fields by position. function1 is $onChange, function12 is $onSelect and
     * function13 is $onDismissRequest. w_2 is $focusState, k_2 is $interactionSource, z is
     * $singleSelect and bl is $enabled.
     */
    public WizardFormContent(a2.s_2 modifier, ar.b_2 idSet, ar.b_2 idSet2, boolean z, Function1 function1, v1.c_2 firstLambda, fo.o_2 secondLambda, fo.n_2 optionalContent, Function1 function12, Function1 function13, f2.w_2 w_2, g0.k_2 colors, a2.s_2 modifier2, x3.m dpSize, String string, l1_2 typography, boolean bl, r0.w0_2 shape, f2.k_2 k_2, int changed) {
        this.$onChange = function1;
        this.$enabled = bl;
        this.$label = string;
        this.$contentModifier = modifier2;
        this.$modifier = modifier;
        this.$listItems = idSet;
        this.$selectedItems = idSet2;
        this.$singleSelect = z;
        this.$firstLambda = firstLambda;
        this.$onDismissRequest = function13;
        this.$optionalContent = optionalContent;
        this.$interactionSource = k_2;
        this.$secondLambda = secondLambda;
        this.$typography = typography;
        this.$onSelect = function12;
        this.$shape = shape;
        this.$size = dpSize;
        this.$focusState = w_2;
        this.$colors = colors;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        n1.p_2 composer = (n1.p_2) object;
        // The flags are always J(1794055), whatever was passed as changed. 1794055 is 1794054, the
        // constant OutlinedMultiSelectFieldContent passes, with bit 0 set; the second argument of
        // invoke is not read.
        int n2 = n1.b0_2.J(1794055);
        MultiSelectInputKt.MultiSelectInputSetup(this.$modifier, this.$listItems, this.$selectedItems, this.$singleSelect, this.$onChange, this.$firstLambda, this.$secondLambda, this.$optionalContent, this.$onSelect, this.$onDismissRequest, this.$focusState, this.$colors, this.$contentModifier, this.$size, this.$label, this.$typography, this.$enabled, this.$shape, this.$interactionSource, composer, n2);
        return qn.n0_2.a;
    }
}
