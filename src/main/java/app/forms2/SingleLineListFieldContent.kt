/*
 * Places a field's content in a row it emits inline, with each child wrapped in a
 * VerticalAlignElement. Unless emptyCheck reports the field empty, it shows the placeholder when
 * valueState is null, or else the SelectedOption label in a style derived from the theme's body
 * style. When onClick is set, a ListItemArrow in the secondary colour follows. The row setup must
 * run before the children, and the closing r(true) must come after the children's r(false) calls.
 */
package app.forms2

import androidx.compose.foundation.layout.VerticalAlignElement
import components.ListItemArrow
import app.form2.OptionList
import fields.SelectedOption
import i0.t1_2
import i0.w1_2
import n1.e3_2
import theme.ThemeColors
import theme.ThemeLocals
import theme.Typography

class SingleLineListFieldContent(
    val emptyCheck: Function3<Any?, n1.p_2, Int, Boolean>,
    val field: OptionList,
    val onClick: Function1<*, *>?,
    val valueState: e3_2
) : Function3<w1_2, n1.p_2, Int, Unit> {
    override fun invoke(scope: w1_2, composer: n1.p_2, p2: Int) {
        val composerImpl = composer as n1.u_2
        if (composerImpl.P(p2 and 1, (p2 and 0x11) != 16)) {
            if (n1.v_2.f()) n1.v_2.i("com.acme.android.common.forms.FormListField.<anonymous> (View.kt:286)")

            // Row node emitted inline: measure policy, locals, modifier and key hash
            val measurePolicy = t1_2.a(i0.o_2.a, a2.d_2.j, composerImpl, 0)
            val compoundKey = n1.b0_2.u(composerImpl)
            // Folds the 64-bit compoundKey into an Int by xoring its high 32 bits into its low
            // ones. For example, 0x1_0000_0002 gives 2 xor 1 = 3.
            val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
            val localMap = composerImpl.m()
            val rowModifier = a2.a_2.c(a2.p_2.a, composerImpl)
            val constructor = z2.o_2.b
            composerImpl.d0()
            // S here is a field, unlike the S() method in the outer else. When it is true,
            // l(constructor) runs; otherwise n0() runs.
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.n0()
            }
            n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
            n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
            val setKeyHash = z2.o_2.j
            // The hash is passed to x3.i_2.u when S is set or when M() returns something other
            // than keyHash, so a hash that is already stored is not written again.
            if (composerImpl.S || composerImpl.M() != keyHash) {
                x3.i_2.u(keyHash, composerImpl, keyHash, setKeyHash)
            }
            n1.b0_2.F(z2.o_2.d, rowModifier, composerImpl)

            val emptyField = emptyCheck.invoke(field, composerImpl, 0)
            val alignment = a2.d_2.k
            var arrowScale = 1.0f
            if (!emptyField) {
                composerImpl.Z(-695077921)
                if (valueState.value == null) {
                    composerImpl.Z(-695052191)
                    FormPlaceholder.show(VerticalAlignElement(alignment), field.placeholder(), null, composerImpl, 3072)
                    // arrowScale changes only on the placeholder path, to f_2.E(composerImpl)
                    // divided by 100. For example, 120 gives 1.2. With a label, or an empty field,
                    // it stays 1.0.
                    arrowScale = com.bumptech.glide.f_2.E(composerImpl) / 100.0f
                    composerImpl.r(false)
                } else {
                    composerImpl.Z(-694666892)
                    val element = VerticalAlignElement(alignment)
                    val label = (valueState.value as SelectedOption?)?.label ?: ""
                    if (n1.v_2.f()) n1.v_2.i("com.worktrack.theme.WorktrackTheme.<get-typography> (Theme.kt:141)")
                    val typography = composerImpl.k(ThemeLocals.typography) as Typography
                    if (n1.v_2.f()) n1.v_2.h()
                    // Unlike the multi-line variant, the style passes through k3.o0_2.b, and 2 and
                    // 1 are passed where that variant passes 0.
                    r0.t0_2.d(
                        label,
                        element,
                        k3.o0_2.b(typography.body, 0L, 0L, null, null, 0L, 6, 0L, null, null, 16744447),
                        null,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composerImpl,
                        1597440,
                        936
                    )
                    composerImpl.r(false)
                }
            } else {
                composerImpl.Z(-706961275)
            }
            composerImpl.r(false)
            // onClick only decides whether the arrow is drawn and is not invoked here.
            if (onClick != null) {
                composerImpl.Z(-694209890)
                val arrowModifier = l8.c0_2.o(VerticalAlignElement(alignment), arrowScale)
                if (n1.v_2.f()) n1.v_2.i("com.worktrack.theme.WorktrackTheme.<get-colors> (Theme.kt:136)")
                val colors = composerImpl.k(ThemeLocals.colors) as ThemeColors
                if (n1.v_2.f()) n1.v_2.h()
                ListItemArrow.draw(arrowModifier, 0.0f, colors.secondary, null, composerImpl, 0, 10)
            } else {
                // Uses the same number as the empty-field else branch above.
                composerImpl.Z(-706961275)
            }
            composerImpl.r(false)
            // The r(true) follows the d0() call from the row setup and comes after every child's
            // r(false).
            composerImpl.r(true)

            if (n1.v_2.f()) n1.v_2.h()
        } else composerImpl.S()
    }
}
