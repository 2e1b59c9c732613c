/*
 * Shows a text chip built by concatInt from count and "+", with the same composition gate and Text
 * call as PlusChipComposable. Only the trace section name differs.
 */
package app.forms2

import app.layout.ListItemScope
import app.runtime.Composer
import app.runtime.ComposerState
import app.runtime.Tracing
import app.support.concatInt
import app.ui3.TextComposables
import kotlin.jvm.functions.Function3

class PlusChipComposableAlt(
    private val count: Int
) : Function3<ListItemScope, Composer, Int, Unit> {
    override fun invoke(scope: ListItemScope, composer: Composer, changed: Int) {
        // False only when bit 4 of changed is set and bit 0 is clear, e.g. changed = 16.
        val changedArgs = (changed and 0x11) != 16
        val forced = changed and 1
        val state = composer as ComposerState
        if (state.shouldCompose(forced, changedArgs)) {
            if (Tracing.isEnabled()) {
                Tracing.begin("com.obleza.android.common.forms.ComposableSingletons\$MultiSelectInputKt.lambda\$339494716.<anonymous>.<anonymous> (MultiSelectInput.kt:113)")
            }
            // Only the text is supplied. All other Text arguments are null, zero or false.
            TextComposables.Text(
                concatInt(count, "+"), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                state, 0, 0, 131070
            )
            if (Tracing.isEnabled()) {
                Tracing.end()
            }
        } else {
            state.skipGroup()
        }
    }
}
