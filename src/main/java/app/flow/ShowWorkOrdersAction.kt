/*
 * Like ShowAllAction, except that apply selects ProjectFilterType.WORK_ORDERS and sets
 * addNoProject to false. Everything else, including the filter term and the mapping to
 * ProjectListData, comes from the shared loading code.
 */
package app.flow

import app.model.ProjectFilterType
import app.model.ProjectFilterViewModel
import app.reports2.OrganizationEntry
import app.session.OrganizationManager
import app.tracker.state.WorkTracker
import app.ui2.CoroutineDispatchersProvider

internal class ShowWorkOrdersAction(
    workerRepository: WorkTracker,
    sessionManager: OrganizationManager,
    orgFetcher: ProjectFilterViewModel,
    dispatcherProvider: CoroutineDispatchersProvider,
) : BaseRepository(workerRepository, sessionManager, orgFetcher, dispatcherProvider) {

    override fun apply(org: OrganizationEntry) {
        cache.applyFilter(
            organization = org,
            filter = ProjectFilterType.WORK_ORDERS,
            addNoProject = false,
        )
    }
}
