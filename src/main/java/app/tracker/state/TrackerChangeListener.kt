/*
 * Change callback that, when run, refreshes the owner's timer state from currentState() and
 * rebuilds its limit state from the service's current limit values.
 */
package app.tracker.state

import com.obleza.norsarix.core.Closure

internal class TrackerChangeListener(private val owner: WorkTracker) : Closure() {
    override fun run() {
        owner.timerState.value = owner.currentState()
        owner.limitState.value = TrackerLimits(
            owner.trackerService.limitInfo(),
            owner.trackerService.isLimitReached(),
            owner.trackerService.limitDetail()
        )
    }
}
