/*
 * Turns session organization changes into a stream of report UI states for one member, and keeps
 * the latest loader and member.
 */
package app.flow10

import app.report2.WeekReportLoader
import app.reports2.ReportMember
import app.session.OrganizationManager
import app.ui2.CoroutineDispatchersProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import report2.ReportFactory

class ReportRepository (
    val weekReportFactory: ReportFactory,
    val dispatchersProvider: CoroutineDispatchersProvider,
    val sessionServiceApi: OrganizationManager,
) {
    var model: WeekReportLoader? = null

    var member: ReportMember? = null

    fun loadReport(member: ReportMember): Flow<ReportUiState> {
        this.member = member
        // transformLatest cancels the previous organization's emission whenever sharedState emits
        // again.
        return sessionServiceApi.sharedState.transformLatest(ReportLoadLambda(this, member))
    }
}
