/*
 * Tracks one pointer gesture in a PointerScope. It proceeds only when the awaited result has type
 * 1 or 3, then waits on the Initial pass with the scope's timestamp as the timeout. If that wait
 * throws Details, it launches a CoroutineBlock undispatched with a shared boolean ValueFlow and
 * the TooltipHandle, then awaits one more event and releases it.
 */
package app.worker

import app.actions.CoroutineBlock
import app.flow5.FlowsKt
import app.flow5.ValueFlow
import app.flow5.ValueFlowImpl
import app.pointer.Details
import app.pointer.EventPass
import app.pointer.PointerScope
import app.pointer.ResultCollector
import app.tasks.CoroutineLauncher
import app.tasks.StartMode
import app.tasks.TaskScope
import app.timesheets.compose.DelayUtils
import app.tooltip.TooltipHandle

class GestureTrackingJob(val scope: TaskScope, val collector: TooltipHandle) {
    suspend fun invokeSuspend(value: PointerScope): Any? {
        val stateFlow: ValueFlow = FlowsKt.stateFlow(false)
        val timeNs: Long = value.timestamp().millis()
        val type1: EventPass = EventPass.Initial
        val result0: ResultCollector = DelayUtils.awaitResult(value, 1) as ResultCollector
        // only types 1 and 3 are tracked
        if (result0.type != 1 && result0.type != 3) {
            return Unit
        }
        try {
            try {
                value.awaitTimeout(timeNs, PointerEventCollector(type1))
            } catch (details0: Details) {
                // the timeout ran out before the collector finished
                CoroutineLauncher.launch(this.scope, start = StartMode.UNDISPATCHED, block = CoroutineBlock(
                    12,
                    stateFlow,
                    this.collector
                ))
                val result1 = DelayUtils.awaitPointerEvent(value, type1) as ResultCollector?
                result1?.release()
            }
        } finally {
            (stateFlow as ValueFlowImpl).update(null, false)
        }
        return Unit
    }

}
