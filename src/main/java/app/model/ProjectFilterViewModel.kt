/*
 * Builds rows of filtered projects, each with its filtered tasks, and marks every project and task
 * with whether tracking is allowed and the reason text when it is not. applyFilter must run first:
 * it stores the organization and content type, then pushes a project filter and an ACTIVE-only
 * task filter into the domain model. search puts the term into both filters and asks the base
 * class for a refresh. loadData reads the filtered projects and tasks back from the domain model.
 * Before applyFilter, loadData logs and returns no rows, and search does nothing.
 */
package app.model

import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.DomainDataFilterProject
import com.obleza.norsarix.core.DomainDataFilterTask
import com.obleza.norsarix.core.DomainDataModel
import com.obleza.norsarix.core.DomainProjectFilterType
import com.obleza.norsarix.core.Organization
import com.obleza.norsarix.core.TaskStatusMatch
import com.obleza.norsarix.core.TrackerService
import datastatus.DataStatusFlow
import iu.AppLogger
import q9.fromCoreFilterTask
import app.reports2.OrganizationEntry
import app.reports2.ProjectItem
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicBoolean

class ProjectFilterViewModel(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    systemDomainModel: DomainDataModel,
    systemTrackerService: TrackerService
) : DataStatusFlow(coroutineDispatchersProvider, systemDomainModel::setOnChange) {
    private val domainModel: DomainDataModel
    /**
     * Set only by applyFilter and never cleared. search checks it so it never reads the lateinit
     * coreFilterContentType before assignment, which would throw.
     */
    private val filterActive: AtomicBoolean
    private val trackerService: TrackerService
    private lateinit var coreFilterContentType: DomainProjectFilterType
    private lateinit var organization: Organization
    private var showAll: Boolean

    init {
        this.domainModel = systemDomainModel
        this.trackerService = systemTrackerService
        this.filterActive = AtomicBoolean(false)
        this.showAll = true
    }

    override fun loadData(): ProjectTaskData {
        val domainModel = this.domainModel
        val trackerService = this.trackerService

        // Reading organization before applyFilter has stored it would throw, so the isInitialized
        // check yields empty rows and an empty task map.
        val projectFilterRows: List<ExtendedProject> = if (!this::organization.isInitialized) {
            AppLogger.instance.log("filter is not configured yet")
            emptyList()
        } else {
            val filteredProjects = domainModel.getFilteredProjects(this.organization)
            filteredProjects.map { project ->
                val projectItem = ProjectItem(project)
                // canTrack is the negation of the prevented check, and the reason is null when no
                // reason object comes back.
                val canTrack = !trackerService.IsTrackingPreventedForProject(project)
                val prevented = trackerService.TrackingPreventedReasonForProject(project)
                ExtendedProject(projectItem, canTrack, prevented?.reasonText)
            }
        }

        // Rows that are equal as data classes share one map key, and the later task list replaces
        // the earlier one.
        val rowTaskCollection = projectFilterRows.associateWith { row ->
            val tasks = domainModel.getFilteredTasks(row.project.project)
            tasks.map { task ->
                val taskItem = fromCoreFilterTask(task)
                val canTrack = !trackerService.IsTrackingPreventedForTask(task)
                val prevented = trackerService.TrackingPreventedReasonForTask(task)
                ExtendedTask(taskItem, canTrack, prevented?.reasonText)
            }
        }

        return ProjectTaskData(projectFilterRows, rowTaskCollection)
    }

    /**
     * contentType is mapped by ordinal: 0 to ALL, 1 to WORKORDERS, 2 to PROJECTS, and any other
     * ordinal throws. The project filter starts with an empty term, and no refresh is requested
     * here.
     */
    fun applyFilter(org: OrganizationEntry, contentType: ProjectListViewModel, show: Boolean) {
        this.organization = org.organization
        val filterType: DomainProjectFilterType
        when (contentType.ordinal) {
            0 -> {
                filterType = DomainProjectFilterType.ALL
            }
            1 -> {
                filterType = DomainProjectFilterType.WORKORDERS
            }
            2 -> {
                filterType = DomainProjectFilterType.PROJECTS
            }
            else -> throw NoWhenBranchMatchedException()
        }

        this.coreFilterContentType = filterType
        this.showAll = show
        val projectFilter = DomainDataFilterProject("", this.coreFilterContentType, show)
        this.domainModel.setProjFilter(projectFilter)
        val statuses = EnumSet.of(TaskStatusMatch.ACTIVE)
        this.domainModel.setTaskFilter(DomainDataFilterTask("", statuses))
        this.filterActive.set(true)
    }

    fun search(term: String) {
        if (this.filterActive.get()) {
            // Reuses the content type and show flag stored by applyFilter. For example, after
            // ordinal 2 with show false, search("abc") builds a PROJECTS filter with term abc and
            // show false.
            val projectFilter: DomainDataFilterProject = DomainDataFilterProject(term, this.coreFilterContentType, this.showAll)
            this.domainModel.setProjFilter(projectFilter)
            val statuses = EnumSet.of(TaskStatusMatch.ACTIVE)
            val taskFilter: DomainDataFilterTask = DomainDataFilterTask(term, statuses)
            this.domainModel.setTaskFilter(taskFilter)
            this.requestRefresh()
        }
    }
}
