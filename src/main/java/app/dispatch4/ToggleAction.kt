/*
 * Kinds 0 to 3 flip a Boolean state and then flag the ScrollStateCallback as needing an update.
 * Any other kind forwards a key event to a static helper on AndroidComposeView and returns the
 * helper's result.
 */
package app.dispatch4

import android.view.KeyEvent
import androidx.compose.ui.platform.AndroidComposeView
import app.compose.util.ScrollStateCallback
import base.Done
import runtime.MutableValueState

class ToggleAction(
    val kind: Int,
    val state: Any?,
    val node: Any?
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            3, 2, 1, 0 -> {
                val flag = state as MutableValueState<Any?>
                // The state must already hold a non-null Boolean, or the cast throws.
                flag.value = !(flag.value as Boolean)
                (node as ScrollStateCallback).needsUpdate = true
                Done.INSTANCE
            }
            else -> AndroidComposeView.c(state as AndroidComposeView, node as KeyEvent)
        }
    }
}
