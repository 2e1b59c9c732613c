/*
 * Lays out a multi-select input inside a scope that supplies constraints. MultiSelectChipsContent
 * draws the chips and text entry inside a padded layout, and a trailing action is placed at the
 * top end. The width given to the chips is the scope's maximum minus padding on both sides, minus
 * the trailing space, minus 2. A FocusAction holding the focus requester, focus manager and
 * visibility state is stored in the composer and passed to TrailingAction.show.
 */
package app.forms2

import i0.l1_2

import app.focus.FocusAction

import n1.e3_2

class MultiSelectContent(
    val density: x3.c_2,
    val contentPadding: l1_2,
    val trailingSpace: Float,
    val layoutDirection: x3.n_2,
    val focusRequester: f2.k_2,
    val focusManager: f2.w_2,
    val chips: List<Any?>,
    val selectedValues: ar.b_2<*>,
    val onOptionsChanged: fo.n_2,
    val scrollState: o0.b_2,
    val textValue: p3.b0_2,
    val onTextChange: Function1<Any?, Any?>,
    val onSelect: Function1<Any?, Any?>,
    val interactionSource: g0.k_2, val showPlaceholder: Boolean, val placeholder: String?,
    val keyboardOptions: r0.w0_2, val content: v1.c_2, val trailingVisibleState: e3_2
) : fo.n_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as i0.x_2
        val composerBase = o1 as n1.p_2
        var dirty = o2 as Int
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composerBase as n1.u_2).g(scope)) 4 else 2
        }
        val shouldExecute = (dirty and 0x13) != 18
        val forceBit = dirty and 1
        val composer = composerBase as n1.u_2
        if (composer.P(forceBit, shouldExecute)) {
            if (n1.v_2.f()) {
                n1.v_2.i(
                    "com.obleza.android.common.forms.MultiSelectInput.<anonymous>.<anonymous> (MultiSelectInput.kt:285)"
                )
            }
            // Example: if density.Q returns 300, both paddings are 16 and trailingSpace is 40,
            // then availableWidth is 268 and the chips get 268 - 40 - 2 = 226.
            val maxWidthPx = x3.a_2.h(scope.b)
            val maxWidth = density.Q(maxWidthPx)
            val padding = contentPadding
            val direction = layoutDirection
            val availableWidth = maxWidth - padding.b(direction) - padding.d(direction)
            val endSpace = trailingSpace
            val modifierCompanion = a2.p_2.a
            val currentFocusManager = focusManager
            val currentFocusRequester = focusRequester
            // trailingSpace is counted twice: once as an offset on the container's modifier and
            // once subtracted from the width passed to MultiSelectChipsContent.
            i0.e_2.b(
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.u(
                        androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.animation.c_2.a(modifierCompanion),
                                padding
                            ),
                            0.0f, 0.0f, endSpace, 0.0f, 11
                        ),
                        3
                    ),
                    1.0f
                ),
                null, i0.o_2.e, null, 0, 0,
                v1.d_2.e(
                    1583644736,
                    MultiSelectChipsContent(
                        chips, selectedValues, onOptionsChanged, currentFocusManager, scrollState,
                        availableWidth - endSpace - 2, textValue, onTextChange, onSelect, interactionSource,
                        currentFocusRequester, showPlaceholder, placeholder, keyboardOptions, content
                    ),
                    composer
                ),
                composer,
                1573248, 58
            )
            val topEnd: a2.i_2 = a2.d_2.c
            val aligned: a2.s_2 = androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, topEnd)
            val endPadding = padding.d(direction)
            // The trailing action's top offset is padding.c() plus 8, and its end offset equals
            // the content's end padding.
            val trailingModifier: a2.s_2 =
                androidx.compose.foundation.layout.a_2.p(aligned, 0.0f, padding.c() + 8, endPadding, 0.0f, 9)
            val visibleState = trailingVisibleState
            val visible = visibleState.getValue() as Boolean
            // The trailing action is remembered until the focus objects change.
            val invalid = composer.i(currentFocusRequester) or composer.g(currentFocusManager)
            // A new FocusAction is built and stored with k0 when either focus object is reported
            // changed or M() returns n1.o_2.d. Otherwise the stored instance is reused.
            var action = composer.M()
            if (invalid || action == n1.o_2.d) {
                action = FocusAction(currentFocusRequester, currentFocusManager, visibleState, 1)
                composer.k0(action)
            }
            TrailingAction.show(0, trailingModifier, action as fo.a_2, composer, visible)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composer.S()
        }
        return qn.n0_2.a
    }
}
