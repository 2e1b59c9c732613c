/*
 * Holds a notification state with only a title, which always passes true to TrackingState and is
 * foreground by default.
 */
package tracking.notification

internal data class NonTrackedState(
    override val title: String,
    override val isForeground: Boolean = true
) : TrackingState(true) {
    override fun toString(): String = "NonTracked(title=$title, isForeground=$isForeground)"
}
