/*
 * A flow whose collection is chosen by c. Case 0 collects a g0_2 through t0_2, case 1 runs a
 * stored block against kr.u_2 wrapping the collector, and any other case forwards an EventFlow.
 */
package jr

import kotlin.coroutines.coroutineContext

@Suppress("UNCHECKED_CAST")
class r0_2 : i_2<Any?> {
    val c: Int
    val d: Any?

    constructor(flow: i_2<Any?>, selector: Int) {
        // A selector other than 0 or 1 makes collection cast d to EventFlow instead of g0_2.
        c = selector
        d = flow
    }

    constructor(block: suspend j_2<Any?>.() -> Unit) {
        c = 1
        d = block
    }

    override suspend fun d(collector: j_2<Any?>) {
        when (c) {
            0 -> (d as g0_2<Any?>).d(t0_2(collector, 0))
            1 -> {
                val safeCollector = kr.u_2(collector, coroutineContext)
                try {
                    (d as suspend j_2<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // The finally releases the wrapper even when the block throws.
                    safeCollector.releaseIntercepted()
                }
            }
            else -> (d as app.sync.EventFlow).d(app.ui4.ForwardingCollector(collector, 3))
        }
    }
}
