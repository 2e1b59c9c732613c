/*
 * For kind 0 the flow comes from the MapUiModel's flowProvider; for any other kind, uiState's
 * value is itself the provider. Either way it is called with toggleable, and the flow is collected
 * with collectLatest into a StateCollector for targetState.
 */
package app.projects2

import androidx.compose.runtime.MutableState
import calendar.Toggleable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun weekSyncCoroutine(kind: Int, toggleable: Toggleable, uiState: MutableState<*>, targetState: MutableState<*>) {
    val onClick = if (kind == 0) (uiState.value as MapUiModel).flowProvider else uiState.value as suspend (Toggleable) -> Flow<*>
    val flow = onClick.invoke(toggleable)
    val collector = StateCollector(targetState, null, kind)
    flow.collectLatest(collector)
}
