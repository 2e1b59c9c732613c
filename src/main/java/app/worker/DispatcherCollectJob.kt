/*
 * Runs the TooltipHandle on a dispatcher chosen by mode.
 */
package app.worker

import app.coroutines2.DispatcherType
import app.tooltip.TooltipHandle

class DispatcherCollectJob(val source: TooltipHandle, val mode: Int) {
    suspend fun invokeSuspend() {
        // Mode 0 picks DispatcherType.Default; every other value, negatives included, picks
        // UserInput.
        when (this.mode) {
            0 -> this.source.runOn(DispatcherType.Default)
            else -> this.source.runOn(DispatcherType.UserInput)
        }
    }

}
