/*
 * Builds a team week report together with a member list for an organization. createModel makes the
 * team week report loader and, as a side step, a JobDataSource of the organization's members.
 * createReportFlow then joins the two data flows into ReportData.
 */
package app.flow10

import app.dispatchers.DispatchersHolder
import app.job.JobDataSource
import app.draratia.WorkRequestBase
import app.report2.WeekReportLoader
import app.reports2.OrganizationEntry
import app.session.OrganizationManager
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.Members
import kotlinx.coroutines.flow.combine
import report2.ReportFactory

class MembersReportModel (
    private val weekReportFactory: ReportFactory,
    private val membersModelFactory: DispatchersHolder,
    dispatchersProvider: CoroutineDispatchersProvider,
    sessionService: OrganizationManager,
) : WorkRequestBase<WeekReportLoader>(
    dispatchersProvider, sessionService,
) {
    override fun createModel(org: OrganizationEntry): WeekReportLoader {
        // createReportFlow reads this field, and only this method sets it, so calling
        // createReportFlow before createModel throws UninitializedPropertyAccessException.
        membersModel = JobDataSource(
            membersModelFactory.dispatchersProvider,
            Members.create(org.getOrganization()),
        )
        return weekReportFactory.teamWeekReport(
            org,
        )
    }

    lateinit var membersModel: JobDataSource

    /**
     * combine emits only once both flows have produced a value, then again on each new value from
     * either side; projects is copied into a new ArrayList.
     */
    override fun createReportFlow() =
        model.dataFlow.combine(membersModel.dataFlow) { earnings, members ->
            with(earnings) {
                ReportData(
                    stats = stats,
                    weeklyGraph = weeklyGraph,
                    projects = ArrayList(projects),
                    members = members.toList(),
                    dataStatus = dataStatus,
                )
            }
        }
}
