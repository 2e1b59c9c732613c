/*
 * Resumes a suspended delete with its outcome: a DeleteResult holding the converted app error, or
 * null when the outcome has no error.
 */
package app.timeentry2

import app.errors.toAppError
import app.timeentry.DeleteResult
import com.obleza.norsarix.core.Completion
import com.obleza.norsarix.core.Error
import com.obleza.norsarix.core.Outcome
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ErrorCompletion(
    private val continuation: Continuation<DeleteResult>,
) : Completion<Void> {
    override fun invoke(result: Outcome<Void, Error>) {
        continuation.resume(DeleteResult(result.errorOrNull()?.let(::toAppError)))
    }
}
