/*
 * Presents the team's week report. createModel asks the ReportFactory for teamWeekReport of the
 * given organization. observeState wraps that model's request in a DispatchingCollector together
 * with this presenter. The model, context, dispatchers and session handling all come from
 * ReportPresenter.
 */
package app.flow8

import android.content.Context
import app.report.ReportPresenter
import app.report2.WeekReportLoader
import app.reports2.OrganizationEntry
import app.session.OrganizationManager
import app.ui2.CoroutineDispatchersProvider
import dashboard.team.DispatchingCollector
import app.flow5.i_2
import report2.ReportFactory

class TimesheetReportRepository(
    context: Context,
    dispatchersProvider: CoroutineDispatchersProvider,
    val weekReportFactory: ReportFactory,
    sessionServiceApi: OrganizationManager
) : ReportPresenter(
    context = context,
    dispatchersProvider = dispatchersProvider,
    sessionServiceApi = sessionServiceApi
) {
    override fun createModel(org: OrganizationEntry): WeekReportLoader {
        return weekReportFactory.teamWeekReport(org)
    }

    override fun observeState(): i_2<*> {
        return DispatchingCollector(model.request, this, 2)
    }
}
