/*
 * Keeps the chosen date range and builds a new WeekReportLoader each time the shared organization
 * state emits. It also turns loaded ReportData into data for the weekly graph. Run loadInitialData
 * before anything reads model, because model is lateinit and is assigned only there. setSelection
 * always stores the range, but it forwards the range only once a model exists. A range picked
 * earlier is applied when the model is created. Subclasses supply the loader and the state stream.
 */
package app.report

import android.content.Context
import androidx.core.view.l_2
import app.flow5.ValueStream
import app.flow5.observeWith
import app.graph.GraphContainerData
import app.graph.GraphDetails
import app.graph.SharedKey
import activity3.DayTimeGraphData
import activity3.DayTimeGraphItem
import app.report2.ReportData
import app.report2.WeekReportLoader
import app.reports2.DateRange2
import app.reports2.OrganizationEntry
import app.reports2.OverallSummary
import app.session.OrganizationManager
import app.ui2.CoroutineDispatchersProvider
import app.ui2.toSystemBarsConfig
import com.obleza.Norsarix.R
import io.sentry.e_2

abstract class ReportPresenter(
    private val context: Context,
    private val dispatchersProvider: CoroutineDispatchersProvider,
    private val sessionServiceApi: OrganizationManager
) {

    private var selection: DateRange2? = null

    private var request: OrganizationEntry? = null

    lateinit var model: WeekReportLoader

    abstract fun observeState(): ValueStream<*>

    suspend fun loadInitialData() =
        sessionServiceApi.sharedState.observeWith { organization: OrganizationEntry ->
            request = organization
            // Each emitted organization replaces the previous loader, and the current selection is
            // reapplied to it.
            model = createModel(organization)
            model.setDateRange(selection)
        }

    protected abstract fun createModel(request: OrganizationEntry): WeekReportLoader

    fun setSelection(selection: DateRange2?) {
        // An equal range is ignored, so repeated calls do not reach setDateRange.
        if (this.selection != selection) {
            this.selection = selection

            if (::model.isInitialized) {
                model.setDateRange(selection)
            }
        }
    }

    fun buildWeeklySummary(report: ReportData, kind: SharedKey): GraphContainerData {
        val summary = report.summary
        val workSummary : OverallSummary = summary.workSummary
        val days = summary.daysSummary.mapIndexed { _, daysSummary  ->
            val date = daysSummary.date
            val work = daysSummary.workSummary
            // A day without a work summary counts as zero seconds.
            DayTimeGraphItem(work?.workedSeconds ?: 0, date)
        }
        val max = summary.maxDailyTrackedSec
        val dayGraphData = DayTimeGraphData(days, max)
        val header = e_2(context.getString(R.string.reports_weekly_totals_label), 1)
        val activityLevel = workSummary.activityLevel?.toSystemBarsConfig()
        val tracked = l_2.q(workSummary.workedSeconds)
        val payAmount = workSummary.pay
        // For SharedKey.ME the pay amount fills the main slot and the separate pay field is null.
        // For other kinds the billable amount fills the main slot and pay is passed alongside it.
        // For example, ME with pay 50 gives details (tracked, 50, null).
        val pay = if (kind != SharedKey.ME) payAmount?.amount else null
        val billAmount = workSummary.billable
        val payOrBillable = if (kind == SharedKey.ME) payAmount?.amount else billAmount?.amount
        val details = GraphDetails(tracked, payOrBillable, pay)

        return GraphContainerData(dayGraphData, header, activityLevel, details)
    }

}
