/*
 * Resumes a suspended save with its outcome. The SaveResult wraps the error in FormErrorDetails,
 * or holds null when the outcome carries no error.
 */
package app.timeentry2

import app.timeentry.FormErrorDetails
import app.timeentry.SaveResult
import com.obleza.norsarix.core.Completion
import com.obleza.norsarix.core.Outcome
import com.obleza.norsarix.core.TimeEntryFormError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FormErrorCompletion(
    private val continuation: Continuation<SaveResult>
) : Completion<TimeEntryFormError> {
    override fun invoke(result: Outcome<TimeEntryFormError, TimeEntryFormError?>) {
        continuation.resume(SaveResult(result.errorOrNull()?.let(::FormErrorDetails)))
    }
}
