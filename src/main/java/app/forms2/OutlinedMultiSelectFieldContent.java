/*
 * Renders a multi-select list field inside a composable scope. invoke reads the current values of
 * its state holders (size, selected items, full-width flag, padding), builds a content modifier
 * and the callbacks, and passes them to MultiSelectInputKt.MultiSelectInputSetup. Two callbacks
 * are kept across calls through the composer: a StateLambda built once, and an ActionCallback
 * rebuilt when the selected items, model or onChange report a change. The last argument of the
 * setup call is a fixed flags value.
 */
package app.forms2;

import app.dispatch5.StateLambda;
import app.form2.BaseFormField;
import app.form2.FormField2;
import app.navigation.screens.ScreenContent;
import i0.l1_2;
import kotlin.jvm.functions.Function1;
import n1.e3_2;
import n1.f1_2;
import n1.i2_2;

public final class OutlinedMultiSelectFieldContent implements fo.m {
    public final g0.k_2 $colors;
    public final l1_2 $typography;
    public final r0.w0_2 $shape;
    public final f2.w_2 $focusState;
    public final e3_2 $contentPadding;
    public final fo.m $onChange;
    public final ar.b_2 $listItems;
    public final e3_2 $selectedItems;
    public final FormField2 $model;
    public final float $elevation;
    public final MultiListRendererKey $wizardState;
    public final Function1 $onSelect;
    public final e3_2 $isFullWidth;
    public final f2.k_2 $interactionSource;
    public final e3_2 $size;

    public OutlinedMultiSelectFieldContent(e3_2 size, FormField2 model, MultiListRendererKey wizardState,
                                           ar.b_2 listItems, e3_2 selectedItems, fo.m onChange, Function1 onSelect,
                                           f2.w_2 focusState, g0.k_2 colors, l1_2 typography, r0.w0_2 shape,
                                           f2.k_2 interactionSource, f1_2 isFullWidth, e3_2 contentPadding,
                                           float elevation) {
        this.$selectedItems = selectedItems;
        this.$contentPadding = contentPadding;
        this.$onChange = onChange;
        this.$isFullWidth = isFullWidth;
        this.$elevation = elevation;
        this.$interactionSource = interactionSource;
        this.$shape = shape;
        this.$typography = typography;
        this.$colors = colors;
        this.$focusState = focusState;
        this.$onSelect = onSelect;
        this.$listItems = listItems;
        this.$wizardState = wizardState;
        this.$model = model;
        this.$size = size;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        n1.p_2 composer = (n1.p_2) object;
        int n = (Integer) object2;
        // changed is false only when the low two bits equal 2; P receives it together with bit 0,
        // and a false result means calling S and returning without rendering.
        boolean changed = (n & 0x3) != 2;
        n1.u_2 composerImpl = (n1.u_2) composer;
        if (!composerImpl.P(n & 0x1, changed)) {
            composerImpl.S();
            return qn.n0_2.a;
        }
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.android.common.forms.OutlinedFormMultiSelectListField.<anonymous> (WizardForm.kt:385)");
        }
        a2.p_2 _companion = a2.p_2.a;
        a2.s_2 modifier = androidx.compose.foundation.layout.c_2.d(_companion, 1.0F);
        a2.s_2 contentModifier;
        // Padding is applied only when $isFullWidth holds, passing the padding's c value, 0F and 2
        // to g. With the flag false, or if g yields null, the bare companion is used instead.
        if (!(Boolean) this.$isFullWidth.getValue() || (contentModifier = androidx.compose.foundation.layout.c_2.g(_companion, ((x3.f_2) this.$contentPadding.getValue()).c, 0.0F, 2)) == null) {
            contentModifier = _companion;
        }
        // The size is unpacked to its raw long here and wrapped again in a new x3.m for the setup
        // call.
        long packedSize = ((x3.m) this.$size.getValue()).a;
        BaseFormField formField2 = this.$model;
        boolean enabled = formField2.isEnabled();
        ar.b_2 idSet = (ar.b_2) this.$selectedItems.getValue();
        String string = formField2.label();
        MultiListRendererKey multiListRendererKey = this.$wizardState;
        Object rememberedSelect = composerImpl.M();
        i2_2 composerEmpty = n1.o_2.d;
        // The select callback is built only when M yields the n1.o_2.d sentinel; otherwise the
        // stored value is reused. The new StateLambda(11) is handed to k0.
        if (rememberedSelect == composerEmpty) {
            rememberedSelect = new StateLambda(11);
            composerImpl.k0(rememberedSelect);
        }
        Function1 function1 = (Function1) rememberedSelect;
        Function1 function12 = this.$onSelect;
        v1.c_2 composableLambda = v1.d_2.e(779688065, new ScreenContent(3, multiListRendererKey, function12), composerImpl);
        v1.c_2 composableLambda2 = v1.d_2.e(1195175423, new ElevationLambda(this.$elevation), composerImpl);
        // Bitwise | rather than || makes g and i run for all three inputs on every pass, instead
        // of stopping at the first one that reports a change.
        boolean invalid = composerImpl.g(this.$selectedItems) | composerImpl.i(formField2);
        fo.m onChange = this.$onChange;
        invalid = invalid | composerImpl.g(onChange);
        Object rememberedCallback = composerImpl.M();
        // The ActionCallback is rebuilt when any input reported a change or nothing was stored
        // yet. It then captures the current model, onChange and selected-items holder.
        if (invalid || rememberedCallback == composerEmpty) {
            rememberedCallback = new ActionCallback(formField2, 0, onChange, this.$selectedItems);
            composerImpl.k0(rememberedCallback);
        }
        Function1 function13 = (Function1) rememberedCallback;
        // Single select is fixed to false and optional content to null. The ActionCallback fills
        // the slot that WizardFormContent fills with $onSelect, and $onSelect moves to the
        // following slot. 1794054 is the flags constant.
        MultiSelectInputKt.MultiSelectInputSetup(modifier, this.$listItems, idSet, false, function1, composableLambda, composableLambda2, null, function13, function12, this.$focusState, this.$colors, contentModifier, new x3.m(packedSize), string, this.$typography, enabled, this.$shape, this.$interactionSource, composerImpl, 1794054);
        if (n1.v_2.f()) {
            n1.v_2.h();
        }
        return qn.n0_2.a;
    }
}
