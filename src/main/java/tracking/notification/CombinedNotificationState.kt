/*
 * Bundles an optional substitute state, an optional tracker state and the three pending intents
 * for one notification update.
 */
package tracking.notification

import android.app.PendingIntent

internal data class CombinedNotificationState(
    val substitute: NonTrackedState?,
    val tracker: TrackingState?,
    val contentIntent: PendingIntent?,
    val actionIntent: PendingIntent?,
    val deleteIntent: PendingIntent?,
) {
    /**
     * The substitute wins whenever it is non-null; with both states null this is false.
     */
    val isTracking: Boolean = substitute?.isForeground ?: tracker?.isForeground ?: false
}
