/*
 * Turns fetchData2 into a shared flow that stays up to date while it is collected. When collection
 * starts, transform receives the listener, a fresh value is emitted, and output is relayed from
 * then on. Later listener calls either refresh the value or clear the cached value, depending on
 * whether the flow is collected at that moment.
 */
package datastatus

import app.ui2.CoroutineDispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn

abstract class DataStatusFlow constructor(
    private val coroutineDispatchersProvider: CoroutineDispatchersProvider,
    private val transform: (listener: () -> Unit) -> Unit
) {
    private var refreshPending = false

    /**
     * One replayed slot with DROP_OLDEST means tryEmit never fails and only the latest value is
     * kept.
     */
    protected val output = MutableSharedFlow<Any?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val dataFlow: SharedFlow<Any?> = flow {
        // This flag is true only while the upstream runs. WhileSubscribed cancels the upstream
        // when the last subscriber leaves, and the finally block then clears the flag.
        refreshPending = true
        try {
            transform(listener)
            refresh()
            emitAll(output)
        } finally {
            refreshPending = false
        }
    }.shareIn(CoroutineScope(SupervisorJob()), SharingStarted.WhileSubscribed(replayExpirationMillis = 0))

    /**
     * Referenced inside the flow body, which runs only on collection, so the listener is
     * initialised by the time it is used.
     */
    private val listener = object : () -> Unit {
        override fun invoke() = requestRefresh()
    }

    abstract fun fetchData2(): Any?

    open fun refresh() { // Pushes a freshly fetched value to the collectors
        output.tryEmit(fetchData2())
    }

    fun requestRefresh() { // Push an update only if the data is actively being collected, otherwise drop the cached value
        if (refreshPending) refresh()
        else output.resetReplayCache()
    }
}
