/*
 * Retargets a Session animation toward from, or returns early when from equals to and the current
 * value already equals from. It then applies the fraction, launches a SessionJob only while the
 * frame clock runs, and suspends until completion before calling finish.
 */
package app.lambdas

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun AnimateColorCoroutine(
    scope: CoroutineScope,
    from: Any?,
    to: Any?,
    colorState: Session,
    animatable: Worker2,
    fraction: Float,
) {
    if (from != to) {
        Session.cancelRunning(colorState)
    } else {
        colorState.pendingTarget = null
        if (colorState.currentValue.value == from) {
            return
        }
    }
    if (from != to) {
        animatable.setTarget(from)
        animatable.setPlayTime(0L)
        colorState.targetValue.value = from
        animatable.setFraction(fraction)
    }
    colorState.updateFraction(fraction)
    if (colorState.frameClock.isRunning()) {
        scope.launch(block = SessionJob(0, colorState))
    } else {
        colorState.startTimeNanos = Long.MIN_VALUE
    }
    Session.awaitCompletion(colorState)
    colorState.finish()
}
