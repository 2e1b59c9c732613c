/*
 * Renders a small text label from count, chosen by kind. Kind 0 draws the number alone at size 14
 * with weight o3.k_2.j. Any other kind builds a box node inline and draws a label made from count
 * and "+" inside it in the caption style. Both branches run their body only when P approves the
 * flag word and call S otherwise, and invoke always returns Unit.
 */
package app.compose.lambda

import app.theme.ThemeLocals
import app.theme.TypographySystem
import app.ui3.ka_2

/**
 * count is used as given in both branches; kind only selects the branch.
 */
class RationaleStepContent(
    val count: Int,
    val kind: Int,
) : fo.m {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any {
        when (kind) {
            0 -> {
                val dirty = changed as Int
                val composerImpl = composer as n1.u_2
                // (dirty and 3) != 2 is false only when the two low bits are 0b10, as for dirty 2
                // or 6; dirty 0, 1 and 3 give true.
                if (composerImpl.P(dirty and 1, (dirty and 3) != 2)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.permissions.view.SettingsRationaleStep.<anonymous>.<anonymous>.<anonymous> (SettingsDialog.kt:135)")
                    }
                    // No range check: zero and negative counts are shown as they are, so -1
                    // becomes "-1".
                    val text = count.toString()
                    val fontWeight = o3.k_2.j
                    ka_2.b(
                        text, null, 0L, qn.t_2.C(14), null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 199680, 0, 131030,
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            else -> {
                val dirty = changed as Int
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(dirty and 1, (dirty and 3) != 2)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.schedules.view.ScheduleAllDayExpandButton.<anonymous> (ScheduleGrid.kt:604)")
                    }
                    // Inlined box layout node: policy, locals, key hash and modifier
                    val measurePolicy = i0.s_2.d(a2.d_2.d, false)
                    // keyHash feeds the hash compared against M() below.
                    val keyHash = n1.b0_2.u(composerImpl)
                    // Folds the high 32 bits into the low 32: for a Long 0x1_00000002, ushr 32
                    // gives 1, xor gives 0x1_00000003, and toInt keeps 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.m()
                    val modifierCompanion = a2.p_2.a
                    val boxModifier = a2.a_2.c(modifierCompanion, composerImpl)
                    val nodeConstructor = z2.o_2.b
                    // d0 comes before the choice between l and n0, and the F writes below follow
                    // it. The sequence is closed by r(true) after the label, so the label is
                    // emitted inside the box.
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.n0()
                    }
                    n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
                    n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
                    val setKeyHash = z2.o_2.j
                    // The hash is written through x3.i_2.u only when S is set or M() differs from
                    // it, so an unchanged hash skips the write.
                    if (composerImpl.S || composerImpl.M() != hash) {
                        x3.i_2.u(hash, composerImpl, hash, setKeyHash)
                    }
                    n1.b0_2.F(z2.o_2.d, boxModifier, composerImpl)
                    val labelModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 4f, 0f, 2)
                    val label = a0.k_2.m(count, "+")
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeLocals.typography) as TypographySystem
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    ka_2.b(
                        label, labelModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, typography.caption,
                        composerImpl, 48, 3072, 57340,
                    )
                    // r(true) closes the sequence opened by d0, unlike the r(false) calls that
                    // close Z keys elsewhere.
                    composerImpl.r(true)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
        }
        return Unit
    }
}
