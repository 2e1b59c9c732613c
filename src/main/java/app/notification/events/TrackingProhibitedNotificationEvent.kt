/*
 * Notification event carrying an inhibition reason and an optional project name.
 */
package app.notification.events

data class TrackingProhibitedNotificationEvent(
    val type: InhibitionReason,
    val projectName: String?
) : NotificationEvent
