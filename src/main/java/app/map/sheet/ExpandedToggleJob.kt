/*
 * Coroutine body that sets expandedState to the inverse of expanded; when both are false it waits
 * 150 ms before setting the state to true.
 */
package app.map.sheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ExpandedToggleJob(
    val expanded: Boolean,
    val expandedState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!expandedState.value && !expanded) {
            delay(150L)
        }

        expandedState.value = !expanded
    }
}
