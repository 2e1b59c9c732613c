/*
 * Carries a single ScheduleItem2 as a UiEvent.
 */
package app.navigation.schedules

import app.schedules.ScheduleItem2

class ItemHolder(item: ScheduleItem2) : UiEvent {
    val item: ScheduleItem2 = item
}
