/*
 * Holds the data for a work notification; isTracking goes to TrackingState, and
 * NotificationPresenter uses isProject to choose between the project and task title strings.
 */
package tracking.notification

internal data class WorkState(
    val isTracking: Boolean,
    override val title: String,
    val hasBreak: Boolean,
    val isProject: Boolean,
    val canTrack: Boolean,
    override val since: Long?,
    override val timer: Long?
) : TrackingState(isTracking) {
    override fun toString(): String =
        "Work(isTracking=$isTracking, title=$title, hasBreak=$hasBreak, isProject=$isProject, canTrack=$canTrack" +
            ", since=$since, timer=$timer)"
}
