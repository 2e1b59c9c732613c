/*
 * Holds one note's text and the time it was recorded.
 */
package app.timeentry2

import java.util.Date

data class TimeEntryNote2(
    val text: String,
    val recordedAt: Date,
) {
    override fun toString() = "TimeEntryNote(text=$text, recordedAt=$recordedAt)"
}
