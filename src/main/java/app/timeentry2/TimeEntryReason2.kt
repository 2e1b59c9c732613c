/*
 * Holds a time entry reason: its action, its text and the time it was recorded.
 */
package app.timeentry2

import java.util.Date

data class TimeEntryReason2(
    val action: AndroidApiCompat,
    val text: String,
    val recordedAt: Date,
) {
    override fun toString() = "TimeEntryReason(action=$action, text=$text, recordedAt=$recordedAt)"
}
