/*
 * Wraps a deep-link context; NONE uses PlaceholderState.INSTANCE, so hasAction is false.
 */
package app.status2

import app.deeplink.ContextHolder

data class NotificationActionResult(val data: ContextHolder) {
    val hasAction = data != PlaceholderState.INSTANCE

    companion object {
        val NONE = NotificationActionResult(PlaceholderState.INSTANCE)
    }
}
