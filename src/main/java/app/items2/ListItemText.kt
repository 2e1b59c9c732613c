/*
 * Draws one line of list item text as a function object whose fields hold maxLines, text and
 * isSecondary. Each invoke chooses a style from LocalTypography by isSecondary and renders through
 * HsText with maxLines and the given onTextLayout callback. The dirty mask, built from changed and
 * the callback's bit, decides whether the body runs or is skipped.
 */
package app.items2

import app.ui.ComponentsKt
import app.theme.ThemeKt
import app.theme.TypographySystem
import app.compose3.TextStyle
import n1.Composer
import n1.ComposerImpl
import n1.ComposerKt

class ListItemText(
    val maxLines: Int,
    val text: String,
    val isSecondary: Boolean,
) : (Function1<Any?, Unit>, Composer, Int) -> Unit {

    override fun invoke(onTextLayout: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        // The callback's 4/2 bit is computed only when the caller left bits 6 at zero; if the
        // caller already set them, they are used as given.
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).i(onTextLayout)) 4 else 2
        }
        // The body can be skipped only when dirty and 0x13 equals 18, which needs the caller to
        // pass bit 16. For example, changed = 16 with the callback resolving to 2 gives 18; plain
        // changed = 0 gives 2, which is not 18, so the body runs.
        val shouldExecute = (dirty and 0x13) != 18
        val forceFlag = dirty and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.P(forceFlag, shouldExecute)) {
            if (ComposerKt.f()) {
                ComposerKt.i("com.obleza.android.shared.components.items.HsListItem.Companion.BaseListItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HsListItem.kt:424)")
            }
            val style: TextStyle
            // Secondary text uses the regular style and primary text uses regularMedium; each
            // branch passes its own key to Z before the shared r(false).
            if (isSecondary) {
                composerImpl.Z(-2006168284)
                if (ComposerKt.f()) {
                    ComposerKt.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                }
                val typo = composerImpl.k(ThemeKt.LocalTypography) as TypographySystem
                if (ComposerKt.f()) {
                    ComposerKt.h()
                }
                style = typo.regular
            } else {
                composerImpl.Z(-2006166814)
                if (ComposerKt.f()) {
                    ComposerKt.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                }
                val typo = composerImpl.k(ThemeKt.LocalTypography) as TypographySystem
                if (ComposerKt.f()) {
                    ComposerKt.h()
                }
                style = typo.regularMedium
            }
            composerImpl.r(false)
            // (dirty shl 3) and 0x70 moves the callback's bit into the slot HsText expects, so 4
            // becomes 32.
            ComponentsKt.HsText(
                text, null, 0L, 0L, null, 0L, 2, false, maxLines, 0, onTextLayout, style, composerImpl,
                12582912, (dirty shl 3) and 0x70, 1406
            )
            if (ComposerKt.f()) {
                ComposerKt.h()
            }
        } else {
            composerImpl.S()
        }
    }
}
