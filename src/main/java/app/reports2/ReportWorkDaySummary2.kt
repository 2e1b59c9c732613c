/*
 * Pairs a calendar date with its work summary, which is null when the day has none.
 */
package app.reports2

import java.util.Date

/**
 * @param workSummary   May be absent
 */
data class ReportWorkDaySummary2(
    val date: Date,
    val workSummary: ReportWorkSummary2?
) {
    override fun toString(): String {
        return "ReportWorkDaySummary(date=$date, workSummary=$workSummary)"
    }
}
