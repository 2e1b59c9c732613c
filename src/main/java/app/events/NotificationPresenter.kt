/*
 * Receives cancel and present callbacks from the NotificationService base class and turns them
 * into events on the hub's channel. Presenting also reports an app_notification analytics event
 * whose type property comes from the notification's type.
 */
package app.events

import app.analytics3.EventProperty
import app.analytics3.NotificationAnalyticsType
import com.obleza.norsarix.core.Notification
import com.obleza.norsarix.core.NotificationService
import com.obleza.norsarix.core.NotificationType
import logging.AppLogger

class NotificationPresenter(private val hub: NotificationHub) : NotificationService() {
    override fun cancelNotification(id: Int) {
        AppLogger.instance.log("handle cancel notification: " + id)

        // trySend does not suspend; on the hub's DROP_OLDEST buffered channel a full buffer
        // discards the oldest event instead of failing, and the result is not checked.
        hub.events.trySend(CancelEvent(id))
    }

    override fun presentNotification(n: Notification) {
        AppLogger.instance.log("handle post notification: $n")

        hub.events.trySend(PostEvent(NotificationData(n)))

        // With no else branch, this when must cover every NotificationType, unlike the mapping in
        // NotificationData, which falls back to UNKNOWN.
        val category = when (n.type) {
            NotificationType.GENERAL -> NotificationAnalyticsType.GENERAL
            NotificationType.IDLE_DETECTED -> NotificationAnalyticsType.TRACKING_IDLE
            NotificationType.TIME_DISCARDED -> NotificationAnalyticsType.TRACKING_DISCARDED
            NotificationType.SCREENSHOT_TAKEN -> NotificationAnalyticsType.SCREENSHOT
            NotificationType.TRACKING_STARTED -> NotificationAnalyticsType.TRACKER_STARTED
            NotificationType.TRACKING_STOPPED -> NotificationAnalyticsType.TRACKER_STOPPED
            NotificationType.APPROACHING_LIMIT -> NotificationAnalyticsType.TRACKING_LIMIT
            NotificationType.TRACKING_NOT_STARTED -> NotificationAnalyticsType.TRACKING_DENIED
            NotificationType.TASK_COMPLETION_FAILED -> NotificationAnalyticsType.TASK_COMPLETION_FAILED
        }

        hub.analyticsManager.analytics.track("app_notification", listOf(EventProperty("type", category.value)))
    }
}
