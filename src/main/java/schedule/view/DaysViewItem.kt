/*
 * Carries a schedule item with its display name, caption, all-day flag, type, and text and
 * background colors.
 */
package schedule.view

import app.schedules.ScheduleItem2
import app.schedules.ScheduleItemType
import h2.s_2

data class DaysViewItem(
    val target: ScheduleItem2,
    val name: String,
    val caption: String,
    val isAllday: Boolean,
    val type: ScheduleItemType,
    val textColor: s_2,
    val bgColor: s_2
)
