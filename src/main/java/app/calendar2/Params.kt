/*
 * Filter inputs for the calendar preview; count defaults to three, and member and organization are
 * optional.
 */
package app.calendar2

import app.reports2.DateRange2
import app.reports2.OrganizationEntry
import app.reports2.ReportMember

data class Params(
    val member: ReportMember? = null,
    val dateRange: DateRange2,
    val org: OrganizationEntry? = null,
    val count: Int = 3,
)
