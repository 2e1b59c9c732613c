/*
 * Runs one of two suspending bodies as a coroutine state machine, picked by mode, with label
 * recording the resume point. invoke builds a fresh instance through create, bound to the new
 * continuation, and starts it with qn.n0_2.a as the first result. Mode 0 hands a1.m(first, 9) and
 * a c0.d_2 block built from second and first to io.sentry.config.b_2.f. Mode 1 calls
 * pendingActions.h with the action, then returns what resultEvents.d yields.
 */
package app.ui3

import app.navigation4.ActionHandler
import app.navigation4.NavigationAction

class TwoModeSuspendLambda(
    @JvmField val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    continuation: un.c_2?
) : wn.j_2(1, continuation), Function1<Any?, Any?> {
    /**
     * 0 before the first run, 1 after the first suspending call, and 2 after the second in mode 1
     * only; any other value throws on resume.
     */
    @JvmField var label: Int = 0

    override fun create(continuation: un.c_2): un.c_2 {
        return when (mode) {
            0 -> TwoModeSuspendLambda(0, first as d0_2, second as fo.n_2, continuation)
            else -> TwoModeSuspendLambda(1, first as ActionHandler, second as NavigationAction, continuation)
        }
    }

    override fun invoke(p1: Any?): Any? {
        val continuation = p1 as un.c_2
        return when (mode) {
            0 -> (create(continuation) as TwoModeSuspendLambda).invokeSuspend(qn.n0_2.a)
            else -> (create(continuation) as TwoModeSuspendLambda).invokeSuspend(qn.n0_2.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (mode) {
            0 -> {
                val suspended = vn.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qn.t_2.R(result)
                } else {
                    qn.t_2.R(result)
                    val target = first as d0_2
                    val source = a1.m(target, 9)
                    val block = c0.d_2(2, second as fo.n_2, target, null)
                    // Set before the call, so a resume after suspension enters the state-1 branch
                    // instead of starting over.
                    label = 1
                    if (io.sentry.config.b_2.f(source, block, this) === suspended) {
                        return suspended
                    }
                }
                return qn.n0_2.a
            }
            else -> {
                val handler = first as ActionHandler
                val suspended = vn.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        qn.t_2.R(result)
                        // On resume at 2, the delivered value is the lambda's result.
                        return result
                    }
                    // Resuming at 1 falls through to resultEvents, so the second call follows the
                    // first on both the direct and the resumed path.
                    qn.t_2.R(result)
                } else {
                    qn.t_2.R(result)
                    val pending = handler.pendingActions
                    val action = second as NavigationAction
                    label = 1
                    // Send the action, then wait for the matching result.
                    if (pending.h(action, this) === suspended) {
                        return suspended
                    }
                }
                val events = handler.resultEvents
                label = 2
                val next = events.d(this)
                if (next !== suspended) {
                    return next
                }
                return suspended
            }
        }
    }
}
