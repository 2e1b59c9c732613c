/*
 * Fills the content of a list field. Unless emptyCheck reports the field empty, it shows
 * field.placeholder() when valueState is null, or the SelectedOption label in the theme's body
 * style otherwise, both with the modifier from scope.b(1.0f, ...). When onClick is set, a chevron
 * icon in the theme's secondary colour follows. Each optional part sits between Z and r(false),
 * and both else branches reuse one number.
 */
package app.forms2

import com.obleza.Norsarix.R
import app.ui3.s4_2
import app.form2.OptionList
import fields.SelectedOption
import i0.w1_2
import n1.e3_2
import app.theme.Dimens
import theme.ThemeColors
import theme.ThemeLocals
import theme.Typography

class MultiLineListFieldContent(
    val emptyCheck: Function3<Any?, n1.p_2, Int, Boolean>,
    val field: OptionList,
    val onClick: Function1<*, *>?,
    val valueState: e3_2
) : Function3<w1_2, n1.p_2, Int, Unit> {
    override fun invoke(scope: w1_2, scopeF: n1.p_2, p2: Int) {
        var changed = p2
        // Bits 6 track scope. When they are clear, g(scope) adds 4 or 2, so p2 = 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or if ((scopeF as n1.u_2).g(scope)) 4 else 2
        }
        val composerImpl = scopeF as n1.u_2
        // 0x13 masks bits 1, 2 and 16, and only 18 makes the second argument false. For example,
        // changed = 4 gives 0, so it is true. When P returns false, S() is called instead of the
        // body.
        if (composerImpl.P(changed and 1, (changed and 0x13) != 18)) {
            if (n1.v_2.f()) n1.v_2.i("com.acme.android.common.forms.FormListField.<anonymous> (View.kt:332)")
            // When emptyCheck returns true, neither placeholder nor label is shown, but the
            // chevron below can still appear.
            val emptyField = emptyCheck.invoke(field, composerImpl, 0)
            val baseModifier = a2.p_2.a
            if (!emptyField) {
                composerImpl.Z(-465859556)
                if (valueState.value == null) {
                    composerImpl.Z(-465832183)
                    FormPlaceholder.show(scope.b(1.0f, baseModifier, true), field.placeholder(), null, composerImpl, 3072)
                    composerImpl.r(false)
                } else {
                    composerImpl.Z(-465612610)
                    val labelModifier = scope.b(1.0f, baseModifier, true)
                    // The elvis also covers a null label, so the text shown is empty instead of
                    // null.
                    val label = (valueState.value as SelectedOption?)?.label ?: ""
                    if (n1.v_2.f()) n1.v_2.i("com.worktrack.theme.WorktrackTheme.<get-typography> (Theme.kt:141)")
                    val typography = composerImpl.k(ThemeLocals.typography) as Typography
                    if (n1.v_2.f()) n1.v_2.h()
                    r0.t0_2.d(label, labelModifier, typography.body, null, 0, false, 0, 0, null, composerImpl, 0, 1016)
                    composerImpl.r(false)
                }
            } else {
                // Uses the same number as the chevron's else branch further down.
                composerImpl.Z(-479491062)
            }
            composerImpl.r(false)
            // onClick is only checked for null here and is never invoked in this content.
            if (onClick != null) {
                composerImpl.Z(-465307074)
                val chevronModifier = androidx.compose.foundation.layout.a_2.p(
                    baseModifier,
                    Dimens.iconSpacing,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                )
                val painter = com.bumptech.glide.e_2.N(R.drawable.ic_baseline_chevron_right_24, composerImpl, 0)
                if (n1.v_2.f()) n1.v_2.i("com.worktrack.theme.WorktrackTheme.<get-colors> (Theme.kt:136)")
                val colors = composerImpl.k(ThemeLocals.colors) as ThemeColors
                if (n1.v_2.f()) n1.v_2.h()
                s4_2.a(painter, "form_list_field_chevron", chevronModifier, colors.secondary, composerImpl, 48, 0)
            } else {
                composerImpl.Z(-479491062)
            }
            composerImpl.r(false)

            if (n1.v_2.f()) n1.v_2.h()
        } else composerImpl.S()
    }
}
