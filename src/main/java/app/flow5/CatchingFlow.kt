/*
 * Collects upstream, then acts on how it ended: a thrown exception is wrapped by p2_2, passed with
 * the handler and the current continuation to s_2.e, then rethrown, while normal completion calls
 * the handler with null on a SafeCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow5

import app.flow5.p2_2
import app.flow5.s_2
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class CatchingFlow(val upstream: Flow<Any?>, handler: suspend FlowCollector<Any?>.(Throwable?) -> Unit) : Flow<Any?> {

    val handler = handler

    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            val wrapped = p2_2(e)
            suspendCoroutineUninterceptedOrReturn<Any?> { s_2.e(wrapped, handler as Function3<Any?, Any?, Any?, Any?>, e, it) }
            // The original exception is rethrown even when s_2.e returns, so collection still
            // fails.
            throw e
        }
        // Upstream completed normally: run the handler with no cause.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.handler(null)
        } finally {
            // Runs in finally so the SafeCollector is released even if the handler throws.
            safeCollector.releaseIntercepted()
        }
    }
}
