/*
 * Pairs a task's optional start and stop dates; either one may be null independently.
 */
package app.flow

import java.util.Date

internal data class TaskDates(
    val startDate: Date?,
    val stopDate: Date?,
)
