/*
 * Supplies ProjectsData through a DataStatusFlow and registers the flow's callback as
 * reportData.onUpdate.
 */
package app.projects

import app.reports2.ReportMemberProject
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.ReportDomainProjectsData
import datastatus.DataStatusFlow

class ProjectListLoader(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    private val reportData: ReportDomainProjectsData
) : DataStatusFlow<ProjectsData>(
    coroutineDispatchersProvider,
    { reportData.onUpdate = it }
) {

    // Each fetch builds new ArrayLists from myProjects and teamProjects, wrapping every entry in
    // ReportMemberProject.
    override fun fetchData() =
        ProjectsData(
            reportData.myProjects.mapTo(ArrayList()) { ReportMemberProject(it) },
            reportData.teamProjects.mapTo(ArrayList()) { ReportMemberProject(it) }
        )
}
