/*
 * Runs one of two suspend jobs, chosen by the constructor used: it either hands a total in seconds
 * to a callback, or polls an experiment module until its state is seen or time has been tracked.
 */
package app.ui4

import app.callbacks.ClientReportTracker
import app.coroutine2.ExperimentModuleImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

internal class SuspendTaskLambda private constructor(
    private val kind: Int,
    private val target: ((Long) -> Unit)? = null,
    private val hours: Int = 0,
    private val minutes: Int = 0,
    private val seconds: Int = 0,
    private val experimentModule: ExperimentModuleImpl? = null,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Hours 1, minutes 2 and seconds 3 reach the target as 3723.
     */
    constructor(target: (Long) -> Unit, hours: Int, minutes: Int, seconds: Int) :
        this(0, target, hours, minutes, seconds)

    constructor(experimentModule: ExperimentModuleImpl) : this(1, experimentModule = experimentModule)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Total duration in seconds
            0 -> target?.invoke(
                hours * 3600L +
                    minutes * 60L +
                    seconds,
            )
            else -> {
                var attempts = 0
                val stateFlow = experimentModule!!.stateFlow
                // attempts runs from 0 to 5, so there are at most six ten-second waits, each
                // followed by a refresh. The loop ends early once either flag is true.
                while (!stateFlow.value.seen && !stateFlow.value.orgHasTimeTracked && attempts <= 5) {
                    delay(TimeUnit.SECONDS.toMillis(10))
                    experimentModule.refresh()
                    attempts++
                }
                // This is logged whether polling stopped on a flag or on the attempt limit.
                ClientReportTracker.log("stopping ttfv activity refresh")
            }
        }
    }
}
