/*
 * Builds the combined notification state for the tracking service from the pending-write flag and
 * the tracking state, attaching the service's open intent and two stop pending intents.
 */
package app.flow7

import com.norsarix.app.service.NorsarixService2
import com.obleza.Norsarix.R
import s8.createIntent
import tracking.notification.CombinedNotificationState
import tracking.notification.NonTrackedState
import tracking.notification.TrackingState

class NotificationStateMapper(private val service: NorsarixService2) {

    suspend operator fun invoke(
        pendingWrite: Boolean,
        locationServiceState: TrackingState?
    ): CombinedNotificationState {
        return CombinedNotificationState(
            getNonTrackedState(pendingWrite, locationServiceState),
            locationServiceState,
            createIntent(service, service.intentProvider),
            NorsarixService2.createPendingIntent(service, "tracker-stop"),
            NorsarixService2.createPendingIntent(service, "service-stop"),
        )
    }

    /**
     * Yields the "running" text only when a write is pending and there is no tracking state; for
     * example, pendingWrite=true with a null state gives the text, and every other combination
     * gives null.
     */
    private fun getNonTrackedState(
        pendingWrite: Boolean,
        locationServiceState: TrackingState?
    ): NonTrackedState? = if (!pendingWrite || locationServiceState != null) null
    else NonTrackedState(service.getString(R.string.service_notification_running))
}
