/*
 * Serializes item requests: loadItem holds the mutex, places a SnackbarRequest carrying its own
 * continuation into state, and returns whatever T that continuation is resumed with, rethrowing if
 * it is resumed with an exception or cancelled.
 */
package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import n1.b0_2
import x1.q_2

internal class ItemLoader {
    private val mutex = Mutex()
    private val state = b0_2.z<SnackbarRequest?>(null)
    private val tracker = q_2()

    suspend fun <T : Any> loadItem(
            title: String,
            subtitle: String,
            items: List<T>,
            timeout: Duration?,
        ): T =
        mutex.withLock {
            try {
                // Publishes the request and suspends until its continuation is resumed
                suspendCancellableCoroutine { continuation ->
                    state.setValue(
                        SnackbarRequest(
                            title = title,
                            subtitle = subtitle,
                            items = items,
                            timeout = timeout,
                            continuation = continuation,
                        ),
                    )
                }
            } finally {
                // Clears state whether the request completed, failed or was cancelled, before the
                // lock passes to the next caller.
                state.setValue(null)
            }
        }
}
