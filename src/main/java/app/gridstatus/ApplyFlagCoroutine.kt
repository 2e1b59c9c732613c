/*
 * Sets the visibility flag to true when forceVisible is set; otherwise it passes stateArg and the
 * flag to the suspending action and lets the action decide.
 */
package app.gridstatus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

public class ApplyFlagCoroutine(
    private val forceVisible: Boolean,
    private val visibleState: MutableState<Boolean>,
    private val action: suspend (State<*>, MutableState<Boolean>) -> Unit,
    private val stateArg: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (forceVisible) {
            visibleState.value = true
        } else {
            action(stateArg, visibleState)
        }
    }

}
