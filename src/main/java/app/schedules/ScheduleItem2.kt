/*
 * Holds one schedule entry, and keeps the parsed status and schedule type next to their raw
 * strings, statusRaw and typeRaw.
 */
package app.schedules

import app.reports2.DateRange2
import app.reports2.ReportMember

/**
 * Date range, time range, status, durations, actualWorked and job may each be null, while member,
 * summary and colorScheme are always present; the Sec fields count seconds.
 */
data class ScheduleItem2(
    val id: String,
    val dateRange: DateRange2?,
    val timeRange: TimePointRange2?,
    val multiDay: Boolean,
    val member: ReportMember,
    val summary: String,
    val colorScheme: ColorScheme2,
    val scheduleType: LocationPriority,
    val status: ScheduleStatus2?,
    val minimalDurationSec: Long?,
    val actualWorked: ScheduleWorked2?,
    val paidDurationSec: Long?,
    val job: ScheduledJob2?,
    val statusRaw: String,
    val typeRaw: String
)
{
    override fun toString(): String {
        // Prints every constructor field in declaration order, under the label ScheduleItem.
        return "ScheduleItem(id=$id, dateRange=$dateRange, timeRange=$timeRange, multiDay=$multiDay, " +
            "member=$member, summary=$summary, colorScheme=$colorScheme, scheduleType=$scheduleType, " +
            "status=$status, minimalDurationSec=$minimalDurationSec, actualWorked=$actualWorked, " +
            "paidDurationSec=$paidDurationSec, job=$job, statusRaw=$statusRaw, typeRaw=$typeRaw)"
    }
}
