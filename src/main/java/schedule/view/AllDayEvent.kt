/*
 * Places an all-day event by index and span, flagging continuation into the past or future.
 */
package schedule.view

data class AllDayEvent(
    val event: DaysViewItem,
    val index: Int,
    val span: Int,
    val continuesInPast: Boolean,
    val continuesInFuture: Boolean,
)
