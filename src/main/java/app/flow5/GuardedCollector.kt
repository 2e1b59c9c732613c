package app.flow5

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class GuardedCollector(
    val collector: FlowCollector<Any?>,
    val action: suspend FlowCollector<Any?>.() -> Unit,
) : FlowCollector<Any?> {

    // Runs the action on a safe wrapper of the collector, then the one of a nested guarded collector
    suspend fun runAction() {
        // SafeCollector checks that emissions come from this coroutine's context. The finally
        // releases it even when the action throws.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.action()
        } finally {
            safeCollector.releaseIntercepted()
        }
        val inner = collector
        // Nested guarded collectors run in turn, outer action first. An inner one runs only if the
        // outer action completed without throwing.
        if (inner is GuardedCollector) {
            inner.runAction()
        }
    }

    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
