/*
 * Pairs an optional report member with a date range, and toString prints both fields.
 */
package app.flow9

import app.reports2.DateRange2
import app.reports2.ReportMember

data class MemberDateParams(
    val member: ReportMember?,
    val dateRange: DateRange2,
) {
    override fun toString(): String = "Params(member=$member, dateRange=$dateRange)"
}
