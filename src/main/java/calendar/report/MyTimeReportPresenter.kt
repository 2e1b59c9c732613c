/*
 * Supplies the personal report model for the base preview presenter, whose session collector calls
 * createReport on each organization change and then applies the stored date range and grouping.
 */
package calendar.report

import app.ui2.CoroutineDispatchersProvider
import app.reports2.OrganizationEntry
import app.report.summary.DispatchersHolderCopy
import app.report.summary.ReportTimeActivityState
import app.session.OrganizationManager
import com.obleza.norsarix.core.ReportTimeActivity

/**
 * Creates personal report preview state for the selected organization.
 */
class MyTimeReportPresenter(
    /**
     * Factory providing the dispatchers for created report instances.
     */
    private val tnaReportFactory: DispatchersHolderCopy,

    sessionServiceApi: OrganizationManager,
    dispatchersProvider: CoroutineDispatchersProvider
) : ReportPreviewPresenter(dispatchersProvider, sessionServiceApi) {

    /**
     * Builds a new model on each call, run on the main dispatcher; setting its range and grouping
     * is left to the caller.
     */
    override fun createReport(org: OrganizationEntry): ReportTimeActivityState {
        return ReportTimeActivityState(
            dispatchers = tnaReportFactory.dispatchers,
            activityReport = ReportTimeActivity.createMyReport(org.organization)
        )
    }
}
