/*
 * Continuation used when s_2.r suspends: on resume, invokeSuspend records the result, flags label
 * and calls s_2.r with only this continuation, passing nulls for the other arguments, so any other
 * state must come from its fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow5

import app.scope.CollectScope
import app.flow5.s_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.i0_2

class MergeCollect(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var ref: i0_2? = null
    var scope: CollectScope? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this continuation as resumed so the callee reuses it.
        label = label or Int.MIN_VALUE
        return s_2.r(null, null, this)
    }
}
