/*
 * Single value rendered by the screenshot screen: load status, day summary, active filters and
 * allowed date bounds.
 */
package activity2

import app.attribute.DateConstraints
import app.reports2.DataStatus2

data class ActivityState(
    val status: DataStatus2,
    val daySummary: DaySummaryState,
    val filters: FilterData,
    val constraints: DateConstraints
) {
    override fun toString(): String {
        return "Data(status=$status, daySummary=$daySummary, filters=$filters, constraints=$constraints)"
    }
}
