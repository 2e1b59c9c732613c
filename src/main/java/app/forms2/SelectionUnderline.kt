/*
 * Draws a divider under an entry of a multi-select list when that entry is selected, and nothing
 * otherwise. It is a composable lambda taking a scope, the selected flag, the composer and change
 * flags.
 */
package app.forms2

class SelectionUnderline(val startPadding: Float) : fo.o_2 {
    override fun a(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        o as i0.b0_2
        val selected = o1 as Boolean
        val composerBase = o2 as n1.p_2
        var dirty = o3 as Int
        // Only the change state of selected is computed (32 or 16); the scope argument is not
        // checked. The mask 0x91 must yield 144 for skipping. For example, dirty 0x90 gives 144,
        // so the body may be skipped, while 0xA0 gives 128, so it runs.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if ((composerBase as n1.u_2).h(selected)) 32 else 16
        }
        val shouldExecute = (dirty and 0x91) != 144
        val forceBit = dirty and 1
        val composer = composerBase as n1.u_2
        if (composer.P(forceBit, shouldExecute)) {
            if (n1.v_2.f()) {
                n1.v_2.i(
                    "com.obleza.android.common.forms.OutlinedFormMultiSelectListField.<anonymous>.<anonymous> (WizardForm.kt:417)"
                )
            }
            // Each branch opens a group with its own key, and both are closed by the single
            // r(false) below.
            if (selected) {
                composer.Z(192222363)
                c4.a_2.c(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.p(a2.p_2.a, startPadding, 0.0f, 0.0f, 0.0f, 14),
                        1.0f
                    ),
                    0L, 0.0f, 0.0f, composer, 0, 14
                )
            } else {
                composer.Z(178355939)
            }
            composer.r(false)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composer.S()
        }
        return qn.n0_2.a
    }
}
