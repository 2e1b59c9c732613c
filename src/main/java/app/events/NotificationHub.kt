/*
 * Holds the event channel, exposes it as a flow that may be collected only once, and builds the
 * presenter that fills it.
 */
package app.events

import app.analytics2.AnalyticsManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow

class NotificationHub(
    val analyticsManager: AnalyticsManager,
) {
    /**
     * -2 is Channel.BUFFERED, and a full buffer drops its oldest event.
     */
    val events: Channel<NotificationEvent> =
        Channel(capacity = -2, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventFlow: Flow<NotificationEvent> = events.consumeAsFlow()
    val presenter: NotificationPresenter = NotificationPresenter(this)
}
