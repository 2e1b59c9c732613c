/*
 * Five singleton callbacks with the (Throwable, Boolean, CoroutineContext) shape taken by
 * CancellableContinuation.resume as its onCancellation argument. They differ only in the log
 * message. GeofenceLambda passes RegisterCancelHandler when registration succeeds, and
 * GeofenceManager passes CancelledExecutionHandler when location permissions are missing. None of
 * them changes state or rethrows; each only logs.
 */
package app.flow3

import iu.AppLogger
import kotlin.coroutines.CoroutineContext

// Cancellation callbacks passed along with a resumed geofence result; they only log the cause.
internal object CancelRemoveHandler : (Throwable, Boolean, CoroutineContext) -> Unit {
    /**
     * The Boolean is the resumed value that the cancelled coroutine will never receive; it is
     * ignored here and in the handlers below.
     */
    override fun invoke(cause: Throwable, value: Boolean, context: CoroutineContext) {
        AppLogger.logger.log("executing cancelled $cause")
    }
}

internal object CancelledExecutionHandler : (Throwable, Boolean, CoroutineContext) -> Unit {
    override fun invoke(cause: Throwable, value: Boolean, context: CoroutineContext) {
        AppLogger.logger.log("executing cancelled $cause")
    }
}

internal object RegisterCancelHandler : (Throwable, Boolean, CoroutineContext) -> Unit {
    override fun invoke(cause: Throwable, value: Boolean, context: CoroutineContext) {
        AppLogger.logger.log("executing cancelled $cause")
    }
}

internal object RemoveFailureCancelHandler : (Throwable, Boolean, CoroutineContext) -> Unit {
    override fun invoke(cause: Throwable, value: Boolean, context: CoroutineContext) {
        // The message prefix is the only way to tell this handler's log entries from the others.
        AppLogger.logger.log("failure removing cancelled $cause")
    }
}

internal object RemoveSuccessCancelHandler : (Throwable, Boolean, CoroutineContext) -> Unit {
    override fun invoke(cause: Throwable, value: Boolean, context: CoroutineContext) {
        AppLogger.logger.log("success removing cancelled $cause")
    }
}
