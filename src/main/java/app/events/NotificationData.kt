/*
 * Copies a library Notification into an immutable snapshot, translating its type into the app's
 * NotificationCategory and taking every other field over unchanged. Equality, hashing and the text
 * form are written by hand over the same nine properties, so two snapshots built from separate
 * Notification objects with matching content compare equal. NotificationPresenter builds one for
 * each posted notification and wraps it in a PostEvent.
 */
package app.events

import com.obleza.norsarix.core.Notification
import com.obleza.norsarix.core.NotificationType
import java.util.Date

class NotificationData(notification: Notification) {
    /**
     * Any type without its own case here maps to UNKNOWN, so equality below compares categories,
     * not source types.
     */
    val type = when (notification.type) {
        NotificationType.GENERAL -> NotificationCategory.GENERAL
        NotificationType.TRACKING_STARTED -> NotificationCategory.TRACKING_STARTED
        NotificationType.TRACKING_STOPPED -> NotificationCategory.TRACKING_STOPPED
        NotificationType.TRACKING_NOT_STARTED -> NotificationCategory.TRACKING_NOT_STARTED
        NotificationType.TIME_DISCARDED -> NotificationCategory.TIME_DISCARDED
        NotificationType.APPROACHING_LIMIT -> NotificationCategory.APPROACHING_LIMIT
        NotificationType.IDLE_DETECTED -> NotificationCategory.IDLE_DETECTED
        NotificationType.SCREENSHOT_TAKEN -> NotificationCategory.SCREENSHOT_TAKEN
        NotificationType.TASK_COMPLETION_FAILED -> NotificationCategory.TASK_COMPLETION_FAILED
        else -> NotificationCategory.UNKNOWN
    }
    val title: String = notification.title
    val message: String = notification.message
    val referenceUrl: String? = notification.referenceUrl
    val action: String? = notification.action
    val alert: Boolean = notification.alert
    val important: Boolean = notification.important
    val cancelIdentifier: Int = notification.cancelIdentifier
    val deliverAt: Date? = notification.deliverAt

    /**
     * Compares the mapped category and the eight copied fields in declaration order; deliverAt
     * uses Date equality, which compares milliseconds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationData) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (referenceUrl != other.referenceUrl) return false
        if (action != other.action) return false
        if (alert != other.alert) return false
        if (important != other.important) return false
        if (cancelIdentifier != other.cancelIdentifier) return false
        if (deliverAt != other.deliverAt) return false

        return true
    }

    /**
     * Folds each field in with the usual multiply-by-31 scheme: null fields add 0, booleans add
     * their JVM hash (1231 or 1237), and cancelIdentifier is added as its raw Int. Keep this in
     * step with equals whenever fields change.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (referenceUrl?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + alert.hashCode()
        result = 31 * result + important.hashCode()
        result = 31 * result + cancelIdentifier
        result = 31 * result + (deliverAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationData(type=$type, title=$title, message=$message, referenceUrl=$referenceUrl, action=$action, alert=$alert, important=$important, cancelIdentifier=$cancelIdentifier, deliverAt=$deliverAt)"
    }
}
