/*
 * Toggle helpers: updateToggle turns the Compose state on only with a positive delay and clears it
 * when disabled, while runDelayedToggle calls toggle with a new edit after 100 ms, but only when
 * disabled.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import p3.AnnotatedStringEdit

internal fun updateToggle(enabled: Boolean, enabledState: MutableState<Boolean>, delay: Int) {
    if (enabled && !enabledState.value && delay > 0) {
        enabledState.value = true
    } else if (!enabled) {
        enabledState.value = false
    }
}

internal suspend fun runDelayedToggle(enabled: Boolean, toggle: (AnnotatedStringEdit) -> Unit) {
    if (enabled) {
        return
    }
    delay(100L)
    toggle(AnnotatedStringEdit())
}
