/*
 * Saves state for a SuspendOwner suspending function across suspension points; each resumption
 * stores the result, sets label's sign bit and re-enters SuspendOwner.a with this continuation.
 */
package app.coroutine

import gr.a0_2
import wn.c_2

import kotlin.jvm.internal.i0_2

class SuspendContinuation(
    val owner: SuspendOwner,
    completion: c_2?,
) : c_2(completion) {
    var label: Int = 0
    var target: SuspendOwner? = null
    var scope: a0_2? = null
    var first: i0_2? = null
    var second: i0_2? = null
    var third: i0_2? = null
    var values: Map<*, *>? = null
    var config: ba.f_2? = null
    var helper: PendingState? = null
    var timestamp: Long = 0L
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return SuspendOwner.a(owner, null, this)
    }
}
