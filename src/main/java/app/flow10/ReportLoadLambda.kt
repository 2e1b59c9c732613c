/*
 * Serves as the transformLatest body in ReportRepository: for each organization value, it emits
 * the member's weekly stats flow, or nothing.
 */
package app.flow10

import app.reports2.OrganizationEntry
import app.reports2.ReportMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

class ReportLoadLambda(
    val model: ReportRepository,
    val member: ReportMember,
) : suspend (FlowCollector<ReportUiState>, OrganizationEntry?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ReportUiState>, org: OrganizationEntry?) {
        // A null organization yields an empty flow, so that session state adds no report values.
        val reportFlow = if (org == null) {
            emptyFlow()
        } else {
            // The loader is built on the main dispatcher and stored in the repository's model
            // before weekStats runs; a null weekStats result also becomes an empty flow.
            withContext(Dispatchers.Main) {
                model.weekReportFactory.myWeekReport(org)
                    .also { model.model = it }
                    .weekStats(member)
            } ?: emptyFlow()
        }
        collector.emitAll(reportFlow)
    }
}
