/*
 * Returns at once when visible is false; otherwise hands x0_2.k the lifecycle owner and a block
 * that runs weekSyncCoroutine with the same kind, toggleable and states.
 */
package app.projects2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.a0_2
import androidx.lifecycle.x0_2
import calendar.Toggleable

internal suspend fun lifecycleCollectCoroutine(kind: Int, lifecycleOwner: a0_2, toggleable: Toggleable, uiState: MutableState<*>, targetState: MutableState<*>, visible: Boolean) {
    if (!visible) return
    val state = Lifecycle.State.DESTROYED
    x0_2.k(lifecycleOwner) { weekSyncCoroutine(kind, toggleable, uiState, targetState) }
}
