/*
 * Wraps NotificationData as a NotificationEvent for the hub channel; equality and hashing delegate
 * entirely to the wrapped data.
 */
package app.events

class PostEvent(val data: NotificationData) : NotificationEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostEvent) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "PostEvent(data=$data)"
    }
}
