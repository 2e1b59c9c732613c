package app.reports2

import java.util.Date

/**
 * Activity note text with the time it was recorded
 */
data class ActivityNote2(val text: String, val recordedAt: Date) {
    /**
     * Printed name drops the 2 suffix.
     */
    override fun toString(): String {
        return "ActivityNote(text=$text, recordedAt=$recordedAt)"
    }
}
