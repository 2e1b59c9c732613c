/*
 * Runs one of two suspending bodies, chosen by kind, as a state machine driven by label. Kind 0
 * passes a target of 1.0f or 0.8f, picked by state, together with the spec in alertDialog2 to
 * a0.e_2.c. Kind 1 builds a flow from _updateProperties and passes it, with a StateCollector over
 * state and alertDialog2, to jr.s_2.l. invoke first calls create to get a fresh instance holding
 * the same captured values, so every call starts at label 0.
 */
package app.ui

import app.flow.StateCollector

internal class SuspendComposeLambda(

    private val _updateProperties: Any?, private val state: Boolean, private val alertDialog2: Any?, completion: un.c_2?, private val kind: Int
    ) : wn.j_2(2, completion), fo.m {
    private var label = 0

    /**
     * Any kind other than 0 takes the kind-1 casts and yields an instance with kind 1.
     */
    override fun create(value: Any?, completion: un.c_2): un.c_2 {
        when (kind) {
            0 ->
                return SuspendComposeLambda(_updateProperties as a0.e_2, state, alertDialog2 as a0.h3_2, completion, 0)
            else ->
                return SuspendComposeLambda(_updateProperties as c0.v1_2, state, alertDialog2 as n1.f1_2, completion, 1)
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        return (create(p1 as gr.a0_2, p2 as un.c_2) as SuspendComposeLambda).invokeSuspend(qn.n0_2.a)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = vn.a_2.COROUTINE_SUSPENDED
                // Label 0 is the first run. Label 1 is a resume after suspension, where the body
                // only finishes. Any other label throws.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qn.t_2.R(`$result`)
                } else {
                    qn.t_2.R(`$result`)
                    val animatable = _updateProperties as a0.e_2
                    val target = if (state) 1.0f else 0.8f
                    val spec = alertDialog2 as a0.h3_2
                    // label is set before the call, so a resume after suspension takes the label 1
                    // branch instead of starting the work again.
                    label = 1
                    if (a0.e_2.c(animatable, target, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return qn.n0_2.a
            }

            else -> {
                val suspended = vn.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qn.t_2.R(`$result`)
                } else {
                    qn.t_2.R(`$result`)
                    val source = _updateProperties as c0.v1_2
                    val flow = n1.b0_2.G(a0.f2_2(source, 18))
                    val collector = StateCollector(state, alertDialog2 as n1.f1_2, null)
                    label = 1
                    if (jr.s_2.l(flow, collector, this) === suspended) {
                        return suspended
                    }
                }
                return qn.n0_2.a
            }
        }
    }
}
