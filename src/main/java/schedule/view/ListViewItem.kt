package schedule.view

import app.reports2.Avatar2
import app.schedules.ScheduleItem2
import app.schedules.ScheduleItemType
import h2.s_2

/**
 * @param target base model, from which values were originated.
 * @param avatar the prepared [Avatar2].
 * @param duration duration of the event
 * @param timeRange string representation of time range at which event occurs
 * @param isAllday flag to determine if item is AllDay
 * @param type type of the item
 * @param textColor text color of the item
 * @param bgColor background color of the item
 */
data class ListViewItem(
    val target: ScheduleItem2,
    val avatar: Avatar2,
    val name: String,
    val caption: String,
    val duration: String?,
    val timeRange: String,
    val isAllday: Boolean,
    val type: ScheduleItemType,
    val textColor: s_2,
    val bgColor: s_2
)
