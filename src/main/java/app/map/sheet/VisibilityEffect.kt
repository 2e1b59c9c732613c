/*
 * Callback with two modes sharing one boolean state. As a disposable effect body (kind 0) it sets
 * the state to false and registers a dispose that sets it back to true; any other kind copies the
 * focus state's isFocused into the state.
 */
package app.map.sheet

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class VisibilityEffect(
    val state: MutableState<Boolean>,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(receiver: Any?): Any {
        return when (kind) {
            0 -> {
                val scope = receiver as DisposableEffectScope
                state.value = false
                scope.onDispose { state.value = true }
            }
            else -> {
                state.value = (receiver as FocusState).isFocused
                // Unit is returned so this branch yields a value for the Any return type.
                Unit
            }
        }
    }
}
