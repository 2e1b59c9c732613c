/*
 * Builds an ActivityStateBlock for an organization entry, both constructing and invoking it on the
 * main dispatcher, then forwards every item of the resulting flow to the collector. A null result
 * is replaced with an empty flow, so nothing is emitted.
 */
package app.list

import app.dispatch.DispatchersWrapper
import app.reports2.OrganizationEntry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

internal class ActivityStateCollector(
    private val dispatchers: DispatchersWrapper,
    private val kind: LocationType,
) {

    suspend fun collect(flow: FlowCollector<ActivityStateBlock?>, value: OrganizationEntry) {
        val result = withContext(dispatchers.dispatchersProvider.main) { ActivityStateBlock(value, dispatchers, kind)() }
        flow.emitAll(result ?: emptyFlow())
    }
}
