/*
 * Waits for duration and then sets the visibility flag to false. It returns at once if the flag is
 * already false or if duration is zero or negative.
 */
package app.gridstatus

import androidx.compose.runtime.MutableState
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public class ResetFlagAfterDelay(
    private val duration: Duration,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is checked only before the wait, so a value set during the delay is still
        // overwritten with false.
        if (!visibleState.value) return
        if (duration <= Duration.ZERO) return
        delay(duration)
        visibleState.value = false
    }

}
