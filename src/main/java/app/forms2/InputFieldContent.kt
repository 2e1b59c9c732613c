/*
 * Draws the inside of a text input as a composable lambda: a row containing a box, where the inner
 * text field is drawn and then an optional placeholder text. The dirty-flag checks let the body be
 * skipped when composer.P allows it. The row and the box go through the same node setup sequence
 * (create or reuse, then set policy, local map, composite hash and modifier). A change to one
 * should therefore be mirrored in the other.
 */
package app.forms2

import app.ui3.ka_2

import i0.t1_2
import i0.v1_2

import n1.w1_2

class InputFieldContent(val showPlaceholder: Boolean, val textValue: p3.b0_2, val placeholder: String?) : fo.n_2 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val innerTextField = o1 as fo.m
        val composerBase = o2 as n1.p_2
        var dirty = o3 as Int
        // When bits 1–2 are both zero the caller gave no change state for innerTextField, so it is
        // computed here: 4 when composer.i(innerTextField) is true, 2 otherwise.
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composerBase as n1.u_2).i(innerTextField)) 4 else 2
        }
        // The mask 0x13 covers the force bit, the argument bits and bit 16, and only the value 18
        // allows skipping. For example, dirty 0x12 masks to 18, so shouldExecute is false. dirty
        // 0x14 masks to 16, so the body runs.
        val shouldExecute = (dirty and 0x13) != 18
        val forceBit = dirty and 1
        val composer = composerBase as n1.u_2
        if (composer.P(forceBit, shouldExecute)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.android.common.forms.InputField.<anonymous> (MultiSelectInput.kt:490)")
            }
            val minHeight = 36f
            val modifierCompanion = a2.p_2.a
            val rowModifier: a2.s_2 = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 0.0f, minHeight, 1)
            val rowPolicy: v1_2 = t1_2.a(i0.o_2.a, a2.d_2.k, composer, 54)
            val rowKeyHash = n1.b0_2.u(composer)
            // Folds the 64-bit key into an Int by XORing its high and low halves. For example,
            // 0x0000000100000002 becomes 3.
            val rowCompositeKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
            val rowLocalMap: w1_2 = composer.m()
            val rowMaterialized: a2.s_2 = a2.a_2.c(rowModifier, composer)
            val constructor: z2.h0_2 = z2.o_2.b
            composer.d0()
            // When composer.S is set the node is created through l(constructor), otherwise n0 is
            // called. Either way, the following F calls then apply the settings to that node.
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy: z2.j_2 = z2.o_2.g
            n1.b0_2.F(setMeasurePolicy, rowPolicy, composer)
            val setLocalMap: z2.l_2 = z2.o_2.f
            n1.b0_2.F(setLocalMap, rowLocalMap, composer)
            val setCompositeHash: z2.g_2 = z2.o_2.j
            // The composite hash is only written while S is set or when M() differs from the
            // computed key.
            if (composer.S || composer.M() != rowCompositeKey) {
                x3.i_2.u(rowCompositeKey, composer, rowCompositeKey, setCompositeHash)
            }
            val setModifier: z2.k_2 = z2.o_2.d
            n1.b0_2.F(setModifier, rowMaterialized, composer)
            val boxModifier: a2.s_2 = androidx.compose.foundation.layout.c_2.w(modifierCompanion, 3)
            val boxPolicy: x2.o0_2 = i0.s_2.d(a2.d_2.d, false)
            val boxKeyHash = n1.b0_2.u(composer)
            val boxCompositeKey = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
            val boxLocalMap: w1_2 = composer.m()
            val boxMaterialized: a2.s_2 = a2.a_2.c(boxModifier, composer)
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            n1.b0_2.F(setMeasurePolicy, boxPolicy, composer)
            n1.b0_2.F(setLocalMap, boxLocalMap, composer)
            if (composer.S || composer.M() != boxCompositeKey) {
                x3.i_2.u(boxCompositeKey, composer, boxCompositeKey, setCompositeHash)
            }
            n1.b0_2.F(setModifier, boxMaterialized, composer)
            // Only bits 1–3 (0xe) of dirty are forwarded, so the inner text field receives just
            // its own argument state.
            innerTextField.invoke(composer, dirty and 0xe)
            // The placeholder is shown only while the text is empty.
            val placeholderText = placeholder
            // Beyond the text being empty, the placeholder also needs showPlaceholder to be true,
            // a non-null value, and g0 to return false for it. Each branch opens a group with its
            // own key.
            if (showPlaceholder && textValue.a.d.length == 0 && placeholderText != null && !xq.o_2.g0(placeholderText)) {
                composer.Z(1872872203)
                ka_2.b(
                    placeholderText,
                    l8.c0_2.o(modifierCompanion, com.bumptech.glide.f_2.E(composer) / 100.0f),
                    0L, 0L, null, null, null, 0L, null, 0L,
                    2, false, 1, 0, null, null, composer,
                    0, 3120, 120828
                )
            } else {
                composer.Z(1854050367)
            }
            composer.r(false)
            if (x3.i_2.y(composer, true, true)) {
                n1.v_2.h()
            }
        } else {
            // Reached when skipping is allowed: composer.S() is called and nothing is drawn.
            composer.S()
        }
        return qn.n0_2.a
    }
}
