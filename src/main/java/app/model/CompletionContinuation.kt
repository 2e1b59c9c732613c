/*
 * Turns callbacks into resumptions of one stored continuation. Q resumes it with completion.b when
 * completion.a.E is true, and otherwise with a failure built by w_2 from the completion. o0
 * resumes it with the given error, and invoke passes its Boolean and null to B.
 */
package app.model

import com.obleza.norsarix.core.Completion
import fu.j1_2
import fu.j_2
import fu.m
import fu.w_2
import gr.l_2

// Resumes the continuation from either a core completion or an HTTP callback.
internal class CompletionContinuation(private val continuation: l_2<Boolean>) : Completion, m {
    override fun Q(context: j_2, completion: j1_2) {
        if (completion.a.E) {
            this.continuation.resumeWith(Result.success(completion.b))
        } else {
            this.continuation.resumeWith(Result.failure(w_2(completion)))
        }
    }

    override fun invoke(r: Boolean) {
        this.continuation.B(r, null)
    }

    override fun o0(context: j_2, error: Throwable) {
        this.continuation.resumeWith(Result.failure(error))
    }
}
