/*
 * Notification event carrying a tracking event reason, a site name and an optional project name.
 */
package app.notification.events

data class JobSiteNotificationEvent(
    val type: TrackingEventReason,
    val siteName: String,
    val projectName: String?
) : NotificationEvent
