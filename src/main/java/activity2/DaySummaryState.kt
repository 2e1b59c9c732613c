/*
 * A day's activity: its hours, total worked time, every screenshot flattened out of those hours,
 * and a map from each screenshot back to its slot.
 */
package activity2

import app.collections.IdSet
import app.collections.ImmutableMap2
import app.reports2.ReportWorkSummary2

data class DaySummaryState(
    val hours: IdSet<ActivityHourState>,
    val worked: ReportWorkSummary2,
    val screenshots: IdSet<ActivityScreenshot2>,
    val screenshotSlotInfoMap: ImmutableMap2<ActivityScreenshot2, ActivitySlot2>
) {
    override fun toString(): String {
        return "ActivityDaySummary(hours=$hours, worked=$worked, screenshots=$screenshots, " +
            "screenshotSlotInfoMap=$screenshotSlotInfoMap)"
    }
}
