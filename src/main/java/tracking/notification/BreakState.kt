/*
 * Holds the data for a break notification; isTracking goes to the TrackingState constructor, and
 * toString prints all five fields under a Break label.
 */
package tracking.notification

internal data class BreakState(
    val isTracking: Boolean,
    override val title: String,
    override val since: Long?,
    override val timer: Long?,
    val isOvertime: Boolean
) : TrackingState(isTracking) {
    override fun toString(): String =
        "Break(isTracking=$isTracking, title=$title, since=$since, timer=$timer, isOvertime=$isOvertime)"
}
