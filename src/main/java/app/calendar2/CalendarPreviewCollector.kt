/*
 * Turns each incoming ActivityState into Data and emits it downstream. The day's screenshots are
 * shaped to the configured number of days through the repository. Each kept screenshot is paired
 * with its position in the day summary.
 */
package app.calendar2

import activity2.ActivityState

class CalendarPreviewCollector(
    private val downstream: jr.j_2<Data>,
    private val repository: CalendarRepository,
    private val days: Int,
) : jr.j_2<ActivityState> {
    override suspend fun emit(value: ActivityState) {
        val screenshots = rn.r_2.S0(days, value.daySummary.screenshots)
        val screenshots2 = repository.padOrTrim(screenshots, days)
        val map = rn.r_2.i0(screenshots2).associateWith {
            // indexOf gives -1 for any key not found in the summary's list.
            value.daySummary.screenshots.indexOf(it)
        }
        downstream.emit(
            Data(
                status = value.status,
                screenshots = k7.w_2.O(screenshots2),
                index = k7.w_2.P(map),
            )
        )
    }
}
