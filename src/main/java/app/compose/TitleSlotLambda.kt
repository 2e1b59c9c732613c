/*
 * Holds three composable slot bodies behind one Function3, chosen by caseIndex, with an optional
 * action captured alongside. p1 is never read; p2 is the composer and p3 the change flags, which
 * gate every body through P. Cases 0 and 1 draw an icon button only when the action is non-null.
 * Any other index draws the image picker with the action, then an element sized by the theme's
 * item spacing.
 */
package app.compose

import app.dialog.DialogIcons
import app.sourcepicker.ImagePickerViews
import app.theme.ThemeDimens

/**
 * Case-dispatched lambda holder; [caseIndex] selects the body that runs.
 */
class TitleSlotLambda(
    val caseIndex: Int,
    val action: Function0<*>?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val changed = p3 as Int
                val composer = p2 as n1.u_2
                // The mask 0x11 is compared with 16. For changed = 16, the arguments are 0 and
                // false; for changed = 17, they are 1 and true.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val onAction = action
                    if (onAction != null) {
                        // Each branch opens with its own Z key, and both are followed by the same
                        // r(false), so one Z pairs with one r on either path.
                        composer.Z(-2088893885)
                        d1.p4_2.a(onAction, null, false, null, AlignmentCompanion.titleActionIcon, composer, 24576, 14)
                    } else composer.Z(-2091041875)
                    composer.r(false)
                } else composer.S()
                return Unit
            }

            1 -> {
                val changed = p3 as Int
                val composer = p2 as n1.u_2
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val onAction = action
                    if (onAction == null) composer.Z(-1519240397)
                    else {
                        composer.Z(-1519240396)
                        d1.p4_2.a(onAction, null, false, null, DialogIcons.titleActionIcon, composer, 24576, 14)
                    }
                    composer.r(false)
                } else composer.S()
                return Unit
            }

            else -> {
                val changed = p3 as Int
                val composer = p2 as n1.u_2
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The action may be null here and is passed on unchanged.
                    ImagePickerViews.imagePicker(null, action, composer, 0)
                    i0.e_2.d(androidx.compose.foundation.layout.c_2.r(a2.p_2.a, ThemeDimens.itemSpacing), composer)
                } else composer.S()
                return Unit
            }
        }
    }
}
