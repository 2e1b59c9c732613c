/*
 * Turns a callback-style Completion into a coroutine result: when the authentication outcome
 * arrives, it resumes the waiting continuation with a DeleteAccountResult built from that outcome.
 */
package app.auth

import app.mapping.AuthMapper
import com.obleza.norsarix.core.AuthenticationErrorValue
import com.obleza.norsarix.core.Completion
import com.obleza.norsarix.core.Outcome
import kotlinx.coroutines.CancellableContinuation

internal class AuthCallback(private val continuation: CancellableContinuation<DeleteAccountResult>) :
    Completion<Outcome<Any, AuthenticationErrorValue>> {
    override fun invoke(outcome: Outcome<Any, AuthenticationErrorValue>) {
        // Always resumes with a success Result, so any failure reaches the caller inside
        // DeleteAccountResult and is not thrown. success is true only when the value from
        // resultOr(null) equals Outcome.SUCCESS.
        continuation.resumeWith(
            Result.success(
                DeleteAccountResult(
                    success = Outcome.SUCCESS == outcome.resultOr(null),
                    error = outcome.errorOrNull()?.let { AuthMapper.toAuthError(it) }
                )
            )
        )
    }
}
