/*
 * Emits into the collector every value of the flow returned by a coroutine run on the main
 * dispatcher with the map holder, the filter source and the optional entry.
 */
package map

import app.lambdas.ClassDataLoader
import app.location.EventHandlerCoroutine
import app.reports2.OrganizationEntry
import app.schedule.FilterData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

suspend fun refreshMap(
    flowCollector: FlowCollector<Any?>,
    payload: OrganizationEntry?,
    mapHolder: ClassDataLoader,
    source: FilterData
) {
    return flowCollector.emitAll(
        withContext(
            Dispatchers.Main,
            EventHandlerCoroutine(mapHolder, source, payload, null, 2)
        )
    )
}
