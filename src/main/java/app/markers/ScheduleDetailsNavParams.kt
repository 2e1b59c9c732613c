/*
 * Data class that carries one ScheduleItem2, with equality and copy generated from it.
 */
package app.markers

import app.schedules.ScheduleItem2

data class ScheduleDetailsNavParams(
    val item: ScheduleItem2
)
