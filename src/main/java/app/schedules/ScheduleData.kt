/*
 * Bundles the result of one schedule load: its status, the items, the available dates, the range
 * the data covers, and a member that may be null.
 */
package app.schedules

import app.projects.AvailableDates
import app.reports2.DataStatus2
import app.reports2.DateRange2
import app.reports2.ReportMember

data class ScheduleData(
    val status: DataStatus2,
    val items: List<ScheduleItem2>,
    val availableDates: AvailableDates,
    val effectiveRange: DateRange2,
    val member: ReportMember?
)
{
    override fun toString(): String {
        return "Data(status=$status, items=$items, availableDates=$availableDates, " +
            "effectiveRange=$effectiveRange, member=$member)"
    }
}
