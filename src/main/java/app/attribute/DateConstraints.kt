package app.attribute

import java.time.DayOfWeek
import java.util.Date

/**
 * Represents optional date-related constraints.
 *
 * @property minDate The minimum allowed date (optional).
 * @property maxDate The maximum allowed date (optional).
 * @property weekStart The first day of the week (optional).
 */
data class DateConstraints(
    val minDate: Date? = null,
    val maxDate: Date? = null,
    val weekStart: DayOfWeek? = null
)
