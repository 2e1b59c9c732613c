/*
 * Tracker state holding a target, its timing data, whether work is outside allowed time, and
 * feature support flags.
 */
package app.tracker.state

data class WorkTrackerState(
    val timerTrackingData: TimeTrackingData,
    val isOutsideOfWorkTime: Boolean,
    val supportsLimits: Boolean,
    val supportsNotes: Boolean,
    val supportsTaskNotes: Boolean,
    val isBreakAvailable: Boolean,
    override val target: Trackable
) : TrackerState
