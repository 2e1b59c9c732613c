/*
 * Presents the signed-in user's own week report. createModel asks the ReportFactory for
 * myWeekReport of the organization. observeState builds its state source from the model's request
 * and this presenter. The rest of the lifecycle comes from ReportPresenter.
 */
package app.flow8

import android.content.Context
import app.report.ReportPresenter
import app.report2.WeekReportLoader
import app.reports2.OrganizationEntry
import app.session.OrganizationManager
import app.ui2.CoroutineDispatchersProvider
import app.flow5.g0_2
import app.flow5.i_2
import report2.ReportFactory

class WeekReportRepository(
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
        return weekReportFactory.myWeekReport(org)
    }

    override fun observeState(): i_2<*> {
        return g0_2(4, model.request, this)
    }
}
