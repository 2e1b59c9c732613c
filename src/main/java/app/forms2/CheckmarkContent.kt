/*
 * Draws a trailing mark for one option in a multi-select list. If the option is selected, or if
 * alwaysVisible is set, it builds a modifier from inset and passes it to c4.a_2.c. Otherwise it
 * draws nothing for that option. Before the skip check, the selected flag is folded into the
 * changed bitmask.
 */
package app.forms2

import i0.b0_2

class CheckmarkContent(
    val inset: Float,
    val alwaysVisible: Boolean
) : Function4<b0_2, Boolean, n1.p_2, Int, Unit> {
    override fun invoke(scope: b0_2, selected: Boolean, scopeF: n1.p_2, p3: Int) {
        var changed = p3
        // Bits 0x30 track selected. When both bits are clear, h(selected) adds 32 or 16, so p3 = 0
        // becomes 32 or 16.
        if ((changed and 0x30) == 0) {
            changed = changed or if ((scopeF as n1.u_2).h(selected)) 32 else 16
        }
        val composerImpl = scopeF as n1.u_2
        // 0x91 masks bits 1, 16 and 128. Only 144 (16 and 128 set, bit 1 clear) makes the second
        // argument false. For example, changed = 32 gives 0, which is not 144, so it is true.
        if (composerImpl.P(changed and 1, (changed and 0x91) != 144)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.acme.android.common.forms.FormMultiSelectListField.<anonymous>.<anonymous> (View.kt:478)")
            }
            // Each branch calls Z with a different number, and the single r(false) below follows
            // either path.
            if (!alwaysVisible && !selected) {
                composerImpl.Z(-1326125903)
            } else {
                composerImpl.Z(-1307628575)
                val modifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.a_2.p(a2.p_2.a, inset, 0.0f, 0.0f, 0.0f, 14),
                    1.0f
                )
                c4.a_2.c(modifier, 0L, 0.0f, 0.0f, composerImpl, 0, 14)
            }
            composerImpl.r(false)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }
}
