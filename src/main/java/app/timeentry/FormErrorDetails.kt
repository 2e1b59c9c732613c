/*
 * Wraps a TimeEntryFormError: converts its error to ErrorInfo and each collision to CollisionInfo,
 * and notes whether a proceed action exists. confirm() passes a ConfirmCallback to that action and
 * suspends until the callback resumes it with a SaveResult.
 */
package app.timeentry

import app.errors.toErrorInfo
import app.reports2.ErrorInfo
import com.obleza.norsarix.core.TimeEntryFormError
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FormErrorDetails(val formError: TimeEntryFormError) {
    val errorInfo: ErrorInfo = formError.error.toErrorInfo()

    val collisions = formError.collisions?.map { CollisionInfo(it) }

    val proceedable = formError.proceed != null

    suspend fun confirm(): SaveResult {
        return suspendCoroutine { continuation ->
            val proceed = formError.proceed
            if (proceed != null) {
                proceed.invoke(ConfirmCallback(continuation))
            } else {
                // Only reached when proceedable is false; confirm then throws
                // IllegalStateException to its caller.
                continuation.resumeWithException(IllegalStateException("this should never happen"))
            }
        }
    }
}
