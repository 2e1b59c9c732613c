/*
 * Resumes a suspended coroutine with true when the Outcome carries no error and false when it
 * does, passing no cancellation handler.
 */
package app.device

import com.obleza.norsarix.core.Completion
import com.obleza.norsarix.core.Outcome
import kotlinx.coroutines.CancellableContinuation

class OutcomeCompletion(
    private val continuation: CancellableContinuation<Boolean>
) : Completion<Outcome<*>> {
    override operator fun invoke(value: Outcome<*>) =
        continuation.resume(value.errorOrNull() == null, null)
}
