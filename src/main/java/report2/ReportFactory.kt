/*
 * Builds week report loaders for an organization entry. Each method picks a ReportWorkWeek factory
 * for the entry's organization, either personal or team, and wraps it with the shared dispatcher
 * provider. Every call returns a new loader.
 */
package report2

import app.reports2.OrganizationEntry
import app.report2.WeekReportLoader
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.ReportWorkWeek

class ReportFactory(
  private val dispatchers: CoroutineDispatchersProvider,
) {

  fun myWeekReport(
    org: OrganizationEntry,
  ): WeekReportLoader {
    val weekFactory = ReportWorkWeek.createMyReport(org.organization)
    return WeekReportLoader(dispatchers, weekFactory)
  }

  fun teamWeekReport(
    org: OrganizationEntry,
  ): WeekReportLoader {
    val weekFactory = ReportWorkWeek.createTeamReport(org.organization)
    return WeekReportLoader(dispatchers, weekFactory)
  }

}
