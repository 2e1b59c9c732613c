/*
 * Row content for the member picker. It emits one row node with a 20f-padded modifier and a
 * measure policy from t1_2.a, then fills the row according to user. A null user shows the
 * select-member placeholder; otherwise the member's avatar is followed by the name in the theme's
 * regular typography. Both cases end with a chevron tinted with the palette's primary color and
 * given the padding field. The Z/r(false) pairs in the two branches and the d0()/r(true) pair
 * around the row must stay balanced.
 */
package app.timesheets

import androidx.compose.foundation.layout.VerticalAlignElement
import app.forms2.FormTexts
import app.reports2.ReportMember
import app.resourcecache.StringResources
import app.theme.ColorPalette
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.theme.TypographySystem
import app.ui.Chevron
import app.ui.HsText
import app.ui.avatar.MemberAvatarPure
import com.obleza.Norsarix.R
import i0.t1_2
import i0.w1_2
import n1.b0_2
import n1.p_2
import n1.u_2
import n1.v_2

class FormUserPickerItem(
    val user: ReportMember?,
    val padding: Float
): Function3<w1_2, p_2, Int, Unit> {

    override operator fun invoke(rowScope: w1_2, composer: p_2, changed: Int) {
        val composerImpl = composer as u_2
        // The second argument is false only when bits 0x11 of changed equal 16, e.g. changed = 16;
        // then only S() runs.
        if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
            if (v_2.f()) {
                v_2.i("com.obleza.feature.timesheets.create.view.FormUserPickerComponent.<anonymous>.<anonymous> (TimesheetsAddTimeView.kt:399)")
            }
            val modifier = a2.p_2.a
            val rowModifier = androidx.compose.foundation.layout.a_2.n(modifier, 20f, 0.0f, 2)
            val measurePolicy = t1_2.a(i0.o_2.b, a2.d_2.j, composerImpl, 6)
            val keyHash = b0_2.u(composerImpl)
            // For a Long key, the upper half is XORed into the lower half before truncation to
            // Int; e.g. 0x2_0000_0001 gives 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composerImpl.m()
            val materialized = a2.a_2.c(rowModifier, composerImpl)
            val constructor = z2.o_2.b
            // Emits the row node and applies its measure policy, locals and modifier
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.n0()
            }
            b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
            b0_2.F(z2.o_2.f, localMap, composerImpl)
            val setHash = z2.o_2.j
            // The hash is written only when S is true or the stored slot value differs from
            // compositeKeyHash.
            if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                x3.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
            }
            b0_2.F(z2.o_2.d, materialized, composerImpl)
            val member = user
            val centerVertically = a2.d_2.k
            // Each branch opens its own distinct Z key and closes it with its own r(false), so the
            // placeholder layout and the member layout keep separate keys.
            if (member == null) {
                composerImpl.Z(-929410726)
                FormTexts.placeholder(
                    VerticalAlignElement(centerVertically),
                    StringResources.get(composerImpl, R.string.timesheets_add_entry_select_member),
                    null,
                    composerImpl,
                    0
                )
                composerImpl.r(false)
            } else {
                composerImpl.Z(-929075895)
                // The avatar comes first, followed by the name text, which is offset by 10f and
                // centered vertically through VerticalAlignElement.
                MemberAvatarPure(null, member, composerImpl, 0, 5)
                val textModifier = androidx.compose.foundation.layout.a_2.n(modifier, 10f, 0.0f, 2)
                    .l(VerticalAlignElement(centerVertically))
                val name = member.name
                if (v_2.f()) {
                    v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                }
                // The value read from LocalTypography is cast to TypographySystem, so a provider
                // of any other type fails here with a ClassCastException.
                val typography = composerImpl.k(LocalTypography) as TypographySystem
                if (v_2.f()) {
                    v_2.h()
                }
                HsText(
                    name, textModifier, 0L, 0L, null, 0L, 2, false, 1, 0, null,
                    typography.regular, composerImpl, 817889280, 0, 3452
                )
                composerImpl.r(false)
            }
            // The chevron is centered vertically and given this item's padding field. It is
            // emitted after either branch, so it appears for both the placeholder and the member.
            val chevronModifier = l8.c0_2.o(VerticalAlignElement(centerVertically), padding)
            if (v_2.f()) {
                v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
            }
            // The LocalPalette value is cast to ColorPalette, and its primary color tints the
            // chevron.
            val palette = composerImpl.k(LocalPalette) as ColorPalette
            if (v_2.f()) {
                v_2.h()
            }
            Chevron(chevronModifier, 0.0f, palette.primary, null, composerImpl, 0, 10)
            // r(true) closes the row node opened by d0(). It must come after the chevron, or the
            // chevron would fall outside the row.
            composerImpl.r(true)
            if (v_2.f()) {
                v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }
}
