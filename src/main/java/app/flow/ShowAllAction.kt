/*
 * A BaseRepository whose apply points the shared cache at the given organization with
 * ProjectFilterType.ALL and addNoProject set to true. The filter term and collection are then
 * handled by loadProjectList.
 */
package app.flow

import app.model.ProjectFilterType
import app.model.ProjectFilterViewModel
import app.reports2.OrganizationEntry
import app.session.OrganizationManager
import app.tracker.state.WorkTracker
import app.ui2.CoroutineDispatchersProvider

internal class ShowAllAction(
    workerRepository: WorkTracker,
    sessionManager: OrganizationManager,
    orgFetcher: ProjectFilterViewModel,
    dispatcherProvider: CoroutineDispatchersProvider,
) : BaseRepository(workerRepository, sessionManager, orgFetcher, dispatcherProvider) {

    override fun apply(org: OrganizationEntry) {
        cache.applyFilter(
            organization = org,
            filter = ProjectFilterType.ALL,
            addNoProject = true,
        )
    }
}
