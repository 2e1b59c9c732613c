/*
 * Emits an organization's features into a flow collector, recording the organization on the shared
 * owner and doing the load on the main dispatcher.
 */
package org.quavofen.features

import app.reports2.OrganizationEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

class OrgFeaturesCollector(
    private val owner: FeaturesOwner
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: OrganizationEntry?) {
        // Checked before the overwrite below; the loader refreshes an existing loader only when
        // this is false.
        val sameOrg = value == owner.organization

        owner.organization = value

        if (value == null) {
            collector.emitAll(emptyFlow())
            return
        }

        val featuresFlow = withContext(Dispatchers.Main) {
            OrgFeaturesLoader(owner, value, sameOrg).invoke()
        }

        // A StateFlow never completes, so this suspends until the collecting coroutine is
        // cancelled.
        collector.emitAll(featuresFlow ?: emptyFlow())

    }

}
