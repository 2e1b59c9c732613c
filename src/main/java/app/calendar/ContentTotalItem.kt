package app.calendar

import activity3.ActivityViewData

/**
 * Totals shown for one content group; the activity may be absent.
 */
data class ContentTotalItem(
    val time: String,
    val activity: ActivityViewData?,
    val todos: Int,
    val notes: Int,
    val group: ContentGroupInfo
) {
}
