/*
 * Supplies the My Dashboard report source: it builds the weekly loader for an organization and
 * picks the pay text of a summary as the primary value.
 */
package app.dashboard.me

import app.draratia.WorkRequestBase
import app.report2.WeekReportLoader
import app.reports2.OrganizationEntry
import app.reports2.ReportWorkSummary2
import app.session.OrganizationManager
import app.ui2.CoroutineDispatchersProvider
import report2.ReportFactory

/**
 * Report source for the My Dashboard widget; supplies the pay text of a summary.
 */
internal class OrgMapper(
    reportFactory: ReportFactory,
    cdp: CoroutineDispatchersProvider,
    orgResolver: OrganizationManager
) : WorkRequestBase(reportFactory, cdp, orgResolver) {

    /**
     * Casts the inherited factory to ReportFactory; a ClassCastException is thrown if it holds
     * another type.
     */
    override fun createLoader(org: OrganizationEntry): WeekReportLoader =
        (factory as ReportFactory).myWeekReport(org)

    /**
     * Null when the summary has no pay value.
     */
    override fun payText(summary: ReportWorkSummary2): String? = summary.pay?.formatted

    /**
     * This source never shows a secondary line.
     */
    override fun secondaryText(summary: ReportWorkSummary2): String? = null
}
