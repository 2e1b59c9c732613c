/*
 * Prepares the arguments and calls MultiSelectInput. It reads a size from sizeState, the current
 * selection from selectedItems and the label from state.placeholder(), and marks the input
 * read-only when editable is false. The outline modifier uses spacingState only when trailingIcon
 * holds true. Row content comes from ContentLambdas over menuProvider and onSelect, and the
 * trailing mark from CheckmarkContent with dividerInset and showDivider. The option mapper is
 * built once. The toggle handler, a SelectionLambdas over state, onSearch and selectedItems, is
 * rebuilt whenever any of those reports a change.
 */
package app.forms2

import choices.SelectionLambdas
import content.ContentLambdas
import app.form2.MultiOptionEditor
import i0.l1_2
import i0.w1_2
import n1.e3_2
import n1.f1_2
import options.OptionLambdas

class MultiSelectInputContent(
    val sizeState: e3_2,
    val editable: Boolean,
    val state: MultiOptionEditor,
    val menuProvider: MultiListRendererKey,
    val items: ar.b_2<*>,
    val selectedItems: e3_2,
    val onSearch: fo.m,
    val onSelect: Function1<*, *>,
    val textStyle: f2.w_2,
    val interactionSource: g0.k_2,
    val colors: l1_2,
    val shape: r0.w0_2,
    val keyboardOptions: f2.k_2,
    trailingIcon: f1_2,
    val spacingState: e3_2,
    val showDivider: Boolean,
    val dividerInset: Float
) : Function3<w1_2, n1.p_2, Int, Unit> {
    val trailingIcon: e3_2 = trailingIcon

    override fun invoke(scope: w1_2, scopeF: n1.p_2, p2: Int) {
        val composerImpl = scopeF as n1.u_2
        if (composerImpl.P(p2 and 1, (p2 and 0x11) != 16)) {
            if (n1.v_2.f()) n1.v_2.i("com.acme.android.common.forms.FormMultiSelectListField.<anonymous> (View.kt:446)")
            val fillMaxWidth = a2.p_2.a
            val listSize = androidx.compose.foundation.layout.c_2.d(fillMaxWidth, 1.0f)
            // When trailingIcon holds false, outline is the base modifier unchanged. Otherwise
            // spacingState's c value is applied through c_2.g.
            val outline = if (trailingIcon.value as Boolean) {
                androidx.compose.foundation.layout.c_2.g(fillMaxWidth, (spacingState.value as x3.f_2).c, 0.0f, 2)
            } else {
                fillMaxWidth
            }
            // The a value is unwrapped here and wrapped again as x3.m(dp) in the call below.
            val dp = (sizeState.value as x3.m).a
            val isReadOnly = !editable
            val currentItems = selectedItems.value as ar.b_2<*>
            val label = state.placeholder()
            var optionMapper = composerImpl.M()
            val empty = n1.o_2.d
            // OptionLambdas(11) depends on no input, so only the empty-marker check can make it be
            // built, and afterwards it is reused.
            if (optionMapper === empty) {
                optionMapper = OptionLambdas(11)
                composerImpl.k0(optionMapper)
            }
            val content = v1.d_2.e(1407958351, ContentLambdas(6, menuProvider, onSelect), composerImpl)
            val checkmark = v1.d_2.e(1130681105, CheckmarkContent(dividerInset, showDivider), composerImpl)
            // The three checks are joined with non-short-circuit or, so g(selectedItems), i(state)
            // and g(onSearch) all run on every pass.
            val changed = composerImpl.g(selectedItems) or composerImpl.i(state) or composerImpl.g(onSearch)
            var onToggle = composerImpl.M()
            if (changed || onToggle === empty) {
                onToggle = SelectionLambdas(state, 5, onSearch, selectedItems)
                composerImpl.k0(onToggle)
            }
            MultiSelectInput(
                listSize,
                items,
                currentItems,
                false,
                optionMapper as Function1<*, *>,
                content,
                checkmark,
                null,
                onToggle as Function1<*, *>,
                onSelect,
                textStyle,
                interactionSource,
                outline,
                x3.m(dp),
                label,
                colors,
                isReadOnly,
                shape,
                keyboardOptions,
                composerImpl,
                1794054
            )

            if (n1.v_2.f()) n1.v_2.h()
        } else composerImpl.S()
    }
}
