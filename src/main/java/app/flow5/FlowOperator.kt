/*
 * A single Flow whose collect behaviour depends on kind. Kind 0 runs a start block, then collects
 * upstream into the original collector. Kind 1 combines an array of flows with c_2.a, using a
 * CombineLambda built over a DashboardStateCombiner. Kinds 2 and 3 pass an EventCollector that
 * wraps the downstream collector to d on the first source. Any other kind collects second through
 * an EventCollector that holds the AppContextHolder. Only kinds 0 and 4 have their own
 * constructors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow5

import app.compose.lambdas.EventCollector
import app.context.AppContextHolder
import app.dashboard3.DashboardStateCombiner
import app.flow7.ServiceDependencies
import app.session.OrganizationManager
import app.flow5.o1_2
import app.flow5.q1_2
import app.flow5.y1_2
import kr.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class FlowOperator(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Flow<Any?> {

    constructor(block: Function2<Any?, Continuation<Any?>, Any?>, upstream: Flow<Any?>) : this(0, block, upstream)

    /**
     * Arguments are swapped so that first holds the holder and second holds the upstream, as the
     * kind 4 branch reads them.
     */
    constructor(upstream: Flow<Any?>, holder: AppContextHolder) : this(4, holder, upstream)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // Runs the start block on a checked collector before collecting upstream.
                val block = first as suspend (FlowCollector<Any?>) -> Unit
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    block(safeCollector)
                } finally {
                    // Runs in finally so the SafeCollector is released even when the start block
                    // throws.
                    safeCollector.releaseIntercepted()
                }
                (second as Flow<Any?>).collect(collector)
            }
            1 -> {
                val listeners = first as Array<Flow<Any?>>
                val combiner = CombineLambda(
                    0,
                    second as DashboardStateCombiner,
                    null
                )
                // Whatever c_2.a returns is returned directly; if that is COROUTINE_SUSPENDED,
                // collect waits until the continuation is resumed.
                suspendCoroutineUninterceptedOrReturn<Any?> { c_2.a(q1_2.c, combiner, collector, it, listeners) }
            }
            2 -> {
                val owner = second as ServiceDependencies
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    (first as o1_2).d(EventCollector(2, collector, owner), it)
                }
            }
            3 -> {
                // The shared source never completes normally, so this always suspends.
                suspendCoroutineUninterceptedOrReturn<Unit> {
                    (first as y1_2).d(EventCollector(3, collector, second as OrganizationManager), it)
                    COROUTINE_SUSPENDED
                }
            }
            else -> {
                (second as Flow<Any?>).collect(
                    EventCollector(4, collector, first as AppContextHolder)
                )
            }
        }
    }
}
