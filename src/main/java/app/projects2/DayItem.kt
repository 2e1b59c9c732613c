/*
 * Immutable per-day record pairing a date and worked-time text with segment and entry lists.
 */
package app.projects2

import java.util.Date

internal data class DayItem(
    val date: Date,
    val workedTime: String,
    val segments: List<*>,
    val entries: List<*>,
)
