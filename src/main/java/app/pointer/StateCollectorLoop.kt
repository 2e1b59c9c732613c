package app.pointer

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Consumes every pointer change in the initial pass, for as long as the scope is active.
 */
class StateCollectorLoop {
    /**
     * Never returns normally; it ends only when the pointer scope is cancelled.
     */
    suspend operator fun invoke(scope: AwaitPointerEventScope) {
        while (true) {
            // The Initial pass runs before children see the event.
            val event = scope.awaitPointerEvent(PointerEventPass.Initial)

            event.changes.forEach { ch ->
                ch.consume()
            }
        }
    }
}
