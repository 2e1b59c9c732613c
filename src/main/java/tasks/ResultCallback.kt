/*
 * Bridges two callback styles to one suspended continuation: HTTP-style responses arrive through
 * onResponseReceived and onFailure, and Play services tasks through onComplete. Each branch
 * resumes or cancels the continuation once and then returns, so a single callback never resumes it
 * twice.
 */
package tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import coroutines.SuspendContinuation
import input.keyevent.ClickListener
import app.forms.FormService
import java.lang.reflect.Method
import kotlin.coroutines.resume

class ResultCallback<T> (val continuation: SuspendContinuation<T?>) : ResponseCallback<T>,
    OnCompleteListener<T?> {
    override fun onResponseReceived(call: ApiCall<*>, response: ApiResponse<T>) {
        if (response.raw.successful) {
            val body = response.body
            // A successful response with a null body fails with KotlinNullPointerException naming
            // the service method, which is read from the request tag keyed by ProjectItemState;
            // the !! throws if that tag is absent.
            if (body == null) {
                val request = call.request()
                val tagKey = ClickListener.kotlinClassOf(ProjectItemState::class.java)
                val method: Method = ClickListener.javaClassOf(tagKey).cast(request.tags[tagKey])!!.method
                continuation.resumeWith(Result.failure(KotlinNullPointerException("Response from " +
                        FormService::class.java.name + "." + method.name +
                        " was null but response body type was declared as non-null")))
                return
            }
            continuation.resume(body)
            return
        }
        // Unsuccessful responses fail with LabelComposable wrapping the whole response.
        continuation.resumeWith(Result.failure(LabelComposable(response)))
    }

    override fun onFailure(call: ApiCall<*>?, e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }

    override fun onComplete(task: Task<T?>) {
        val exception = task.exception
        if (exception == null) {
            // A task that finished without an exception but was cancelled cancels the continuation
            // instead of resuming it with a result.
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resume(task.result)
            return
        }
        continuation.resumeWith(Result.failure(exception))
    }
}
