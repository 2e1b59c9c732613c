/*
 * Adds caching to DataStatusFlow, keyed on a DataStatus. refresh emits transformValue of a cached
 * value, which createValue rebuilds when the status is invalidated or nothing is cached yet. With
 * forceRefresh, invalidated data is populated instead and nothing is emitted.
 */
package datastatus

import app.ui2.CoroutineDispatchersProvider
import com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2
import com.obleza.norsarix.core.DataStatus

abstract class InvalidatingDataStatusFlow constructor(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    transform: (listener: () -> Unit) -> Unit,
    private val statusSupplier: () -> DataStatus,
    private val forceRefresh: Boolean
) : DataStatusFlow(coroutineDispatchersProvider, transform) {

    private var cachedValue: Any? = null

    // With forceRefresh, invalidated data is populated first; otherwise the cached value is rebuilt when needed.
    final override fun refresh() {
        val dataStatus = statusSupplier()
        if (forceRefresh && dataStatus.isInvalidated) {
            dataStatus.populate(j_2(this, 9))
            // Returns without emitting, so collectors get no value from this call.
            return
        }
        if (dataStatus.isInvalidated || cachedValue == null) {
            cachedValue = createValue()
        }
        // cachedValue cannot be null here, because createValue returns a non-null Any.
        output.tryEmit(transformValue(cachedValue!!))
    }

    /**
     * The base refresh, the only caller of fetchData2, is overridden and final, so this never runs
     * through it.
     */
    final override fun fetchData2(): Any? = throw IllegalStateException("Use fetchData(data) instead.")

    abstract fun transformValue(data: Any): Any?

    abstract fun createValue(): Any
}
