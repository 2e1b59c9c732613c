/*
 * Works as a one-argument callback that must receive a Long. It reads two values from context,
 * builds an o_2 from them and from the captured input, handle and listener, hands that o_2 to
 * f_2.m along with the same Long, and finally stores it in resultRef.
 */
package app.lambdas

import kotlin.jvm.internal.Ref

class FlowInvoker(
    @JvmField val resultRef: Ref.ObjectRef<Any?>,
    @JvmField val input: Any?,
    @JvmField val context: l_2,
    @JvmField val handle: v_2,
    @JvmField val listener: q_2,
    @JvmField val timeout: Float,
    @JvmField val onResult: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(immutableList: Any?): Any? {
        (immutableList as Long)
        val executor: i3_2 = this.context.c()
        val targetValue: Any? = this.context.g()
        val cancelAction = c2_2(this.listener, 0)
        val collectJob: o_2 = o_2(
            this.input,
            executor,
            this.handle,
            immutableList,
            targetValue,
            immutableList,
            cancelAction
        )
        f_2.m(
            collectJob,
            immutableList,
            this.timeout,
            this.context,
            this.listener,
            this.onResult
        )
        // The job is stored only after f_2.m has been called with it. An argument that is not a
        // Long throws ClassCastException at the cast, before anything is built.
        this.resultRef.element = collectJob
        return Unit
    }
}
