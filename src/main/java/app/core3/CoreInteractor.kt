/*
 * Holds the shared flows that SDK callbacks publish to and UI code collects, and builds the
 * listener and authenticator that are wired to it.
 */
package app.core3

import android.content.Context
import app.events.NotificationHub
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class CoreInteractor (
    val context: Context,
    val notificationHandler: NotificationHub,
) {
    /**
     * Replay is zero, so tryEmit never fails, but a state emitted while nobody collects is lost.
     */
    val stateEvents = MutableSharedFlow<FormScreenState>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val lifecycleHandler = AuthenticatorFactory(this)

    /**
     * Replays the latest event to new collectors and buffers two more, dropping the oldest when
     * full.
     */
    val notificationEvents = MutableSharedFlow<SystemEvent>(
        1, 2, BufferOverflow.DROP_OLDEST
    )
    val lifecycleEvents = LifecycleListener(this)
    val systemStateFlow: MutableStateFlow<ClientState> = MutableStateFlow(ClientState(false))
    val resumeRequests = MutableSharedFlow<Long>(0, 1)
}
