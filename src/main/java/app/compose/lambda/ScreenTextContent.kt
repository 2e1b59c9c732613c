/*
 * Renders text into one of four slots, chosen by kind. Kind 0 is a rationale step line in
 * bodySmall with Dimens.stepSpacing, and 1 is a title in the title style on the receiver modifier.
 * Kind 2 hands text to ComponentsKt.statusMessage, and any other kind draws text in textSecondary
 * with the label style. Kinds 1 and 2 read receiver as a modifier and add its g-derived bits to
 * the flag word before P decides whether to run the body; otherwise S is called. Theme values come
 * from k lookups on ThemeLocals inside each branch, and invoke always returns Unit.
 */
package app.compose.lambda

import app.coroutines.util.AppUtils
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.ThemeLocals
import app.theme.TypographySystem
import app.ui.ComponentsKt

/**
 * receiver is cast only for kinds 1 and 2; there it must be an a2.s_2, or the cast throws
 * ClassCastException.
 */
class ScreenTextContent(
    val text: String,
    val kind: Int,
) : fo.n_2 {
    override fun invoke(
        receiver: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        when (kind) {
            0 -> {
                val dirty = changed as Int
                val composerImpl = composer as n1.u_2
                // 0x11 != 16 is false only when bit 0x10 is set and bit 1 is clear: dirty 16 goes
                // to S, while 17 runs the body.
                if (composerImpl.P(dirty and 1, (dirty and 0x11) != 16)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.permissions.view.SettingsRationaleSteps.<anonymous>.<anonymous>.<anonymous> (SettingsDialog.kt:101)")
                    }
                    // Dimens.stepSpacing goes in the fourth of four value slots, and the others
                    // are 0f.
                    val stepModifier = androidx.compose.foundation.layout.a_2.p(a2.p_2.a, 0f, 0f, 0f, Dimens.stepSpacing, 7)
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeLocals.typography) as TypographySystem
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    AppUtils.text(text, stepModifier, 0L, 0L, null, 0L, 0, false, 0, 0, null, typography.bodySmall, composerImpl, 0, 0, 4092)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            1 -> {
                val content = receiver as a2.s_2
                var dirty = changed as Int
                // Bits 0x6 describe the receiver modifier; when they are clear, g(content) sets 4
                // if true or 2 if false.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if ((composer as n1.u_2).g(content)) 4 else 2
                }
                val composerImpl = composer as n1.u_2
                // 18 is 0x12, so the body is skipped only when bits 0x10 and 0x2 are set and bit 1
                // is clear; dirty 0 becomes 2 or 4 above and runs it.
                if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.header.ScreenItemTitle.<anonymous> (Views.kt:55)")
                    }
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeLocals.typography) as TypographySystem
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    // (dirty shl 3) and 0x70 moves the modifier bits up into 0x70: dirty 4 becomes
                    // 32, and dirty 2 becomes 16.
                    AppUtils.basicText(text, content, 0L, 0L, null, 0L, 0, false, null, typography.title, composerImpl, (dirty shl 3) and 0x70, 1020)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            2 -> {
                val content = receiver as a2.s_2
                var dirty = changed as Int
                // Same modifier bit step as kind 1, so a clear 0x6 gets 4 or 2 from g(content).
                if ((dirty and 6) == 0) {
                    dirty = dirty or if ((composer as n1.u_2).g(content)) 4 else 2
                }
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.status.LazyColumnStateSwitcher.<anonymous> (LazyColumnStateSwitcher.kt:42)")
                    }
                    // dirty and 0xe forwards the modifier bits unshifted, so dirty 4 passes 4.
                    ComponentsKt.statusMessage(content, null, text, null, null, composerImpl, dirty and 0xe, 26)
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
                // Same test as kind 0: dirty 16 goes to S, while 0 or 17 runs the body.
                if (composerImpl.P(dirty and 1, (dirty and 0x11) != 16)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.timesheets.view.TimeEntryItem.<anonymous>.<anonymous> (WeekView.kt:389)")
                    }
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    val colors = composerImpl.k(ThemeLocals.colors) as ColorPalette
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    val textColor = colors.textSecondary
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeLocals.typography) as TypographySystem
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    // Unlike kind 0, this call passes textColor instead of 0L and a null modifier,
                    // and it has 2 in two slots.
                    AppUtils.text(text, null, textColor, 0L, null, 0L, 2, false, 2, 0, null, typography.label, composerImpl, 817889280, 0, 3450)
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
