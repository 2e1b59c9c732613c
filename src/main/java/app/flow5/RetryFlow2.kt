/*
 * Implements a flow whose kind decides how upstream values reach the collector: through a
 * TakeWhileCollector, or through a RelayCollector of kind 0 or kind 3.
 */
package app.flow5

import app.collect.TakeWhileCollector
import app.relay.RelayCollector
import app.flow5.t1_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class RetryFlow2(
    private val upstream: Flow<Any?>,
    private val context: Any?,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val whileCollector = TakeWhileCollector(2, context, collector)
                try {
                    upstream.collect(whileCollector)
                } catch (e: AbortFlowException) {
                    // Only the abort raised by this collector ends collection quietly
                    if (e.owner !== whileCollector) {
                        throw e
                    }
                    // If the coroutine was cancelled in the meantime, this throws instead of
                    // letting the abort end as a normal completion.
                    coroutineContext.ensureActive()
                }
            }
            // Kind 1 requires upstream to be a t1_2 and collects its c field rather than upstream
            // itself.
            1 -> (upstream as t1_2).c.collect(RelayCollector(0, collector, context))
            else -> upstream.collect(RelayCollector(3, collector, context))
        }
    }
}
