/*
 * Completion that resumes a suspended SaveResult continuation once the outcome arrives.
 */
package app.timeentry

import com.obleza.norsarix.core.Completion
import com.obleza.norsarix.core.Outcome
import com.obleza.norsarix.core.TimeEntryFormError
import kotlin.coroutines.Continuation

class ConfirmCallback(val continuation: Continuation<SaveResult>): Completion {
    override fun invoke(outcome: Any?) {
        // The outcome must be an Outcome; a null error resumes with an error-free SaveResult.
        val error = (outcome as Outcome).errorOrNull() as TimeEntryFormError?
        continuation.resumeWith(Result.success(SaveResult(error?.let { FormErrorDetails(it) })))
    }
}
