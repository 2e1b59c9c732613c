/*
 * Renders a map dialog body as a column: the map takes the weighted remaining height, a title
 * appears only when non-blank, and a counter button only for a positive count. The map gets the
 * camera provider as its center action, or a remembered empty lambda, plus a flag saying whether a
 * provider exists. Each optional part is opened with Z and a key and closed by r(false), and the
 * whole body is replaced by S when P rejects the flags.
 */
package app.reports3

import app.support.s_2
import androidx.compose.foundation.layout.LayoutWeightElement
import components.HsButton
import components.HsText
import counter.CountContent
import i0.a0_2
import i0.b0_2
import i0.l1_2
import i0.y_2
import app.compose3.o0_2
import n1.p_2
import n1.u_2
import n1.v_2
import n1.w1_2
import app.theme.ColorPalette
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.theme.TypographySystem
import z2.h0_2

/**
 * Dialog content: a column with the map filling the remaining height,
 * an optional title below it and an optional button showing [count].
 */
class ReportsMapDialog(
    val mapOptions: Vec3?,
    val markers: List<Vec3>,
    val interactive: Boolean,
    val cameraPositionProvider: (() -> Any?)?,
    val onDismiss: () -> Any?,
    val title: String,
    val count: Int,
    val footer: () -> Any?,
) : Function4<b0_2, l1_2, p_2, Int, Unit> {
    override fun invoke(scope: b0_2, padding: l1_2, composer: p_2, changed: Int) {
        // changedFlag is false only when the bits under 0x81 equal 128: changed 128 gives false,
        // while 129 or 0 gives true; forceFlag keeps the lowest bit.
        val changedFlag = (changed and 0x81) != 128
        val forceFlag = changed and 1
        val composerImpl = composer as u_2
        if (composerImpl.P(forceFlag, changedFlag)) {
            if (v_2.f()) {
                v_2.i("com.obleza.feature.tracker.view.tracking.dialog.map.MapDialog.<anonymous> (MapDialog.kt:198)")
            }
            val modifier = a2.p_2.a
            val columnModifier: s_2 = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val measurePolicy: a0_2 = y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
            val keyHash = n1.b0_2.u(composerImpl)
            // Folds the 64-bit value into an Int by xoring the high half into the low half:
            // 0x0000000100000002 becomes 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap: w1_2 = composerImpl.m()
            val materialized: s_2 = a2.a_2.c(columnModifier, composerImpl)
            val constructor: h0_2 = z2.o_2.b
            // Column layout node
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.n0()
            }
            n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
            n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
            val setCompositeKeyHash: z2.g_2 = z2.o_2.j
            // The hash is written when S is set or when the value from M differs from it, so an
            // unchanged hash is not written again.
            if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                x3.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            n1.b0_2.F(z2.o_2.d, materialized, composerImpl)
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // The map takes all height left by the title and the button
            val mapModifier: s_2 = androidx.compose.foundation.layout.a_2.l(LayoutWeightElement(1.0f, true), 15)
            val centerAction = cameraPositionProvider
            val onCenter: () -> Any?
            if (centerAction == null) {
                composerImpl.Z(-1355470839)
                // Remembered no-op action
                var remembered = composerImpl.M()
                // The n1.o_2.d marker from M means nothing is stored yet, so a new empty lambda is
                // created and passed to k0; later passes cast and reuse the stored one.
                if (remembered === n1.o_2.d) {
                    remembered = {}
                    composerImpl.k0(remembered)
                }
                onCenter = remembered as () -> Any?
                composerImpl.r(false)
            } else {
                composerImpl.Z(-1290651506)
                composerImpl.r(false)
                onCenter = centerAction
            }
            // Taken from the provider rather than onCenter, so DialogMap gets false even though it
            // still receives the empty lambda.
            val hasCenterAction = centerAction != null
            DialogMap(mapModifier, mapOptions, markers, interactive, onCenter, onDismiss, hasCenterAction, composerImpl, 0)
            val dialogTitle = title
            // A title made only of spaces counts as blank and shows nothing.
            if (!dialogTitle.isBlank()) {
                composerImpl.Z(-1355272005)
                val titleWidth: s_2 = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val spacing = 20f
                val titleModifier: s_2 = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.a_2.n(titleWidth, spacing, 0.0f, 2),
                        0.0f, 10f, 0.0f, 0.0f, 13,
                    ),
                    0.0f, 0.0f, 0.0f, spacing, 7,
                )
                if (v_2.f()) {
                    v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                }
                // Palette and typography are read through k from LocalPalette and LocalTypography;
                // the title uses textPrimary with the body style.
                val colors = composerImpl.k(LocalPalette) as ColorPalette
                if (v_2.f()) {
                    v_2.h()
                }
                val textColor = colors.textPrimary
                if (v_2.f()) {
                    v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                }
                val typography = composerImpl.k(LocalTypography) as TypographySystem
                if (v_2.f()) {
                    v_2.h()
                }
                val textStyle: o0_2 = typography.body
                HsText(dialogTitle, titleModifier, textColor, 0L, v3.k_2(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 48, 0, 4056)
            } else {
                // Both branches call Z, with this key for the empty case, so the r(false) after
                // the if/else always has a call to pair with.
                composerImpl.Z(-1363398965)
            }
            composerImpl.r(false)
            val buttonCount = count
            // A count of 0 or less hides the button; a count of 3 builds CountContent(3, 1) as
            // content and passes footer to HsButton.
            if (buttonCount > 0) {
                composerImpl.Z(-1354752321)
                val content: v1.c_2 = v1.d_2.e(-592210973, CountContent(buttonCount, 1), composerImpl)
                HsButton(null, false, footer, content, composerImpl, 3072, 3)
            } else {
                composerImpl.Z(-1363398965)
            }
            composerImpl.r(false)
            composerImpl.r(true)
            if (v_2.f()) {
                v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }
}
