package calendar.report

import app.report.summary.GroupedReportData
import app.reports2.OrganizationEntry
import calendar.report.ReportPreviewPresenter.Companion.toGroupBy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

/**
 * Transforms session organization changes into a flow of report preview data.
 *
 * Stores the organization on the presenter and emits an empty flow when no organization is present.
 *
 * @param state Presenter that owns the report model for the organization.
 */
internal fun sessionPreviewCollector(
    state: ReportPreviewPresenter,
): suspend FlowCollector<GroupedReportData>.(OrganizationEntry?) -> Unit = { value ->
    val sameOrganization = value == state.organization
    state.organization = value

    val flow = if (value == null) {
        // A null organization is still stored on the presenter, and nothing is emitted until an
        // organization arrives.
        emptyFlow()
    } else {
        // Report creation and the read of model.data both run on the main dispatcher.
        withContext(state.dispatchersProvider.main) {
            // A new organization needs a new report with the current range and grouping.
            if (!sameOrganization) {
                // If the same organization is emitted again, the existing model and its data are
                // reused.
                state.model = state.createReport(value)
                state.model.setDateRange(state.startDate, state.endDate)
                state.grouping?.let { state.model.setGrouping(it.toGroupBy()) }
            }
            // If the model exposes no data, an empty flow is emitted instead.
            state.model.data
        } ?: emptyFlow()
    }

    emitAll(flow)
}
