/*
 * Builds a personal week report for an organization and derives the report flow from it.
 * createModel uses myWeekReport, where MembersReportModel uses teamWeekReport.
 */
package app.flow10

import app.draratia.WorkRequestBase
import app.report2.WeekReportLoader
import app.reports2.OrganizationEntry
import app.session.OrganizationManager
import app.ui2.CoroutineDispatchersProvider
import app.flow5.e0_2
import report2.ReportFactory

class WeekReportModel (
    private val weekReportFactory: ReportFactory,
    dispatchersProvider: CoroutineDispatchersProvider,
    sessionService: OrganizationManager,
) : WorkRequestBase<WeekReportLoader>(
    dispatchersProvider,
    sessionService,
) {
    override fun createModel(org: OrganizationEntry) =
        weekReportFactory.myWeekReport(
            org,
        )

    /**
     * Passes the loader's data flow, this model and the number 5 to e0_2.
     */
    override fun createReportFlow() =
        e0_2(
            model.dataFlow,
            this,
            5,
        )
}
