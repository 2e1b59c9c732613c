package app.core3

import com.obleza.norsarix.core.LifecycleEvents
import com.obleza.norsarix.core.SystemState
import com.obleza.norsarix.core.type.Duration
import iu.logger
import kotlinx.coroutines.flow.update

/**
 * Forwards core lifecycle callbacks to the flows of [CoreInteractor].
 *
 */

class LifecycleListener(private val core: CoreInteractor) : LifecycleEvents() {

    override fun outdated() {}

    /**
     * Callback invoked during state transition
     *
     */

    override fun willEnterState(state: SystemState) {
        logger.debug("will enter state: $state")
        // tryEmit never suspends. The flow drops its oldest entry when full, so this event is
        // always accepted.
        core.notificationEvents.tryEmit(
            SystemEvent(
                EventPhase.BEFORE,
                state
            )
        )
        // Only INVALID sets the flag, and no state in this listener resets it.
        if (state == SystemState.INVALID) core.systemStateFlow.update {
            ClientState(true)
        }
    }

    /**
     * Callback signaling that transition is complete.
     *
     */

    override fun didEnterState(state: SystemState) {
        logger.debug("did enter state: $state")
        core.notificationEvents.tryEmit(
            SystemEvent(
                EventPhase.AFTER,
                state
            )
        )
    }

    /**
     * Time is "incorrect"
     *
     * Logs the skew between local time and server time and emits it in seconds.
     *
     * @param skew               Difference between local time and server time.
     */

    override fun incorrectTime(skew: Duration) {
        logger.warn("Incorrect device time detected, skew: ${skew.getSeconds()} seconds")
        // With no replay and one buffer slot, the skew is lost when nobody collects. It is also
        // dropped when that slot is still full.
        core.resumeRequests.tryEmit(skew.getSeconds())
    }
}
