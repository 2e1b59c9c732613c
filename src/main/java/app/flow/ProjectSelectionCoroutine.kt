/*
 * Turns a stream of organizations into content. Each function returns a FlowCollector extension
 * that builds a flow on a main dispatcher when the organization is non-null and re-emits all of
 * it; for null it emits nothing.
 */
package app.flow

import app.flow9.MemberDateParams
import app.flow9.MembersRepository
import app.reports2.OrganizationEntry
import app.reports2.TaskQuery
import app.tasks.TaskDetailsLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

internal fun selectProjects(
    filterAction: BaseRepository,
    filter: FilterParams?,
): suspend FlowCollector<ProjectListData>.(OrganizationEntry?) -> Unit = { organization ->
    val projects = organization?.let {
        // Only the setup in loadProjectList runs on Dispatchers.Main; the returned flow is
        // collected by emitAll in the collector's own context.
        withContext(Dispatchers.Main, loadProjectList(filterAction, it, filter))
    }
    emitAll(projects ?: emptyFlow())
}

internal fun selectTaskDetails(
    loader: TaskDetailsLoader,
    query: TaskQuery,
): suspend FlowCollector<Any?>.(OrganizationEntry?) -> Unit = { organization ->
    val sameOrganization = organization == loader.lastOrganization
    loader.lastOrganization = organization
    val details = organization?.let {
        // sameOrganization is computed before lastOrganization is overwritten, so it compares
        // against the previous call's organization, including a previous null.
        withContext(loader.dispatchers.main) { loader.loadDetails(sameOrganization, query) }
    }
    emitAll(details ?: emptyFlow())
}

internal fun selectMembers(
    repository: MembersRepository,
    params: MemberDateParams,
): suspend FlowCollector<Any?>.(OrganizationEntry?) -> Unit = { organization ->
    val sameOrganization = organization == repository.lastOrganization
    repository.lastOrganization = organization
    val members = organization?.let {
        // Uses the same previous-organization check as selectTaskDetails, and also passes the
        // organization itself to loadMembers.
        withContext(repository.dispatchers.main) { repository.loadMembers(sameOrganization, it, params) }
    }
    emitAll(members ?: emptyFlow())
}
