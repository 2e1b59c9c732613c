/*
 * Holds a snackbar's text and actions, along with the continuation that awaits the user's result.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SnackbarRequest(
    val tag: String?,
    val message: String,
    val actions: List<String>,
    val duration: ItemOptions,
    val continuation: CancellableContinuation<SnackbarResult>
) {
    fun dismiss() {
        // Resuming a continuation twice throws, so a repeated or late dismiss does nothing.
        if (continuation.isActive) {
            continuation.resume(SnackbarResult.Dismissed)
        }
    }
}
