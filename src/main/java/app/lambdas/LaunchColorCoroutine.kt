/*
 * Runs AnimateColorCoroutine inside coroutineScope, so the call returns only after any SessionJob
 * it launches has finished.
 */
package app.lambdas

import kotlinx.coroutines.coroutineScope

suspend fun LaunchColorCoroutine(
    from: Any?,
    to: Any?,
    colorState: Session,
    animatable: Worker2,
    fraction: Float,
) {
    coroutineScope {
        AnimateColorCoroutine(this, from, to, colorState, animatable, fraction)
    }
}
