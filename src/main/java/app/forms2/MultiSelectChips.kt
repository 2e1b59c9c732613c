/*
 * Fills a multi-select input. It draws one chip per visible item through chipContent. When fewer
 * items are visible than are selected, it calls moreIndicator with the hidden count. Last comes
 * MultiSelectSearchField, whose modifier chain carries focusRequester, bringIntoViewRequester,
 * SearchFieldMinWidth, inputMaxSize and SearchFieldHorizontalPadding. The backspace handler is a
 * ChipLambdas over selectedItems and onRemoveLast, read back with M() and rebuilt only when either
 * input reports a change or the stored value is the empty marker.
 */
package app.forms2

import chips.ChipLambdas
import i0.v0_2

class MultiSelectChips(
    val visibleItems: List<Any?>,
    val selectedItems: ar.b_2<*>,
    val moreIndicator: Function3<Int, n1.p_2, Int, Unit>,
    val focusRequester: f2.w_2,
    val bringIntoViewRequester: o0.b_2,
    val inputMaxSize: Float,
    val textFieldValue: p3.b0_2,
    val onValueChange: Function1<*, *>,
    val onRemoveLast: Function1<*, *>,
    val interactionSource: g0.k_2,
    val keyboardOptions: f2.k_2,
    val enabled: Boolean,
    val placeholder: String?,
    val shape: r0.w0_2,
    val chipContent: v1.c_2
) : Function3<v0_2, n1.p_2, Int, Unit> {
    override fun invoke(scope: v0_2, scopeF: n1.p_2, p2: Int) {
        var changed = p2
        // Bits 6 track scope. When they are clear, g(scope) adds 4 or 2, so p2 = 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or if ((scopeF as n1.u_2).g(scope)) 4 else 2
        }
        val composerImpl = scopeF as n1.u_2
        // 0x13 masks bits 1, 2 and 16, and only 18 turns the second argument false. For example,
        // changed = 2 gives 2, so it is true.
        if (composerImpl.P(changed and 1, (changed and 0x13) != 18)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.acme.android.common.forms.MultiSelectInput.<anonymous>.<anonymous>.<anonymous> (MultiSelectInput.kt:303)")
            }
            composerImpl.Z(1464169879)
            // Each chip gets changed and 0xe, which keeps bits 2, 4 and 8, including scope's bits.
            for (element in visibleItems) {
                chipContent.a(scope, element, composerImpl, changed and 0xe)
            }
            composerImpl.r(false)
            // For example, 5 selected with 3 visible calls moreIndicator with 2. When the sizes
            // are equal, only Z runs.
            if (visibleItems.size < selectedItems.size) {
                composerImpl.Z(-1855214386)
                moreIndicator.invoke(selectedItems.size - visibleItems.size, composerImpl, 0)
            } else {
                composerImpl.Z(-1867265822)
            }
            composerImpl.r(false)

            val inputModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.t(
                    androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.relocation.a_2.a(
                            androidx.compose.ui.focus.a_2.b(a2.p_2.a, focusRequester),
                            bringIntoViewRequester
                        ),
                        SearchFieldMinWidth,
                        0.0f,
                        2
                    ),
                    0.0f,
                    inputMaxSize,
                    1
                ),
                SearchFieldHorizontalPadding,
                0.0f,
                2
            )
            // True when the loop above drew no chip, and it is passed to the field next to
            // placeholder.
            val noVisibleItems = visibleItems.isEmpty()
            // With or, g(onRemoveLast) is still called when i(selectedItems) is already true.
            val removeChanged = composerImpl.i(selectedItems) or composerImpl.g(onRemoveLast)
            var onBackspace = composerImpl.M()
            if (removeChanged || onBackspace === n1.o_2.d) {
                onBackspace = ChipLambdas(12, selectedItems, onRemoveLast)
                composerImpl.k0(onBackspace)
            }
            // The last argument is changed and 0xe with 0x30000 added. For example, changed = 4
            // gives 0x30004.
            MultiSelectSearchField(
                scope,
                inputModifier,
                textFieldValue,
                onValueChange,
                onBackspace as Function0<*>,
                interactionSource,
                keyboardOptions,
                enabled,
                noVisibleItems,
                placeholder,
                shape,
                composerImpl,
                (changed and 0xe) or 0x30000
            )
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }
}
