/*
 * Loader for the MY variant of time activity: it hands the session, dispatcher and organization
 * dependencies to TimeActivityBase and supplies the per-organization model and the project lookup
 * itself.
 */
package app.list

import app.fonts.FontsProviderClient
import app.lambdas.WrapperAdapter
import app.report.summary.DispatchersHolder
import app.report.summary.ReportTimeActivityDetailsState
import app.reports2.OrganizationEntry
import app.session.OrganizationManager
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.TimeActivityDetails

internal class MyTimeActivityLoader(
    private val timeActivityDetailsFactory: DispatchersHolder,
    private val service: WrapperAdapter,
    sessionContext: FontsProviderClient,
    dispatchersProvider: CoroutineDispatchersProvider,
    sessionServiceApi: OrganizationManager
) : TimeActivityBase(sessionContext, dispatchersProvider, sessionServiceApi) {

    /**
     * Builds a new state on each call from the holder's dispatchers and
     * TimeActivityDetails.createMy for the entry's organization; nothing is cached here.
     */
    override fun createModel(org: OrganizationEntry): ReportTimeActivityDetailsState {
        return ReportTimeActivityDetailsState(
            timeActivityDetailsFactory.dispatchers,
            TimeActivityDetails.createMy(org.organization)
        )
    }

    /**
     * Looks up a project by id through the service with Params tagged LocationType.MY; a null from
     * the service passes through unchanged.
     */
    suspend override fun fetchProject(id: Long): ProjectEntry? {
        val params = Params(LocationType.MY, id)
        return service.findMatchingEntry(params)
    }
}
