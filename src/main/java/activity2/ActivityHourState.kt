/*
 * Immutable value for one hour of activity: its start and stop times, worked summary, and the
 * slots inside it.
 */
package activity2

import app.collections.IdSet
import app.reports2.ReportWorkSummary2
import java.util.Date

data class ActivityHourState(
    val start: Date,
    val stop: Date,
    val worked: ReportWorkSummary2,
    val slots: IdSet<ActivitySlot2>
) {
    override fun toString(): String {
        return "ActivityHourSummary(start=$start, stop=$stop, worked=$worked, slots=$slots)"
    }
}
