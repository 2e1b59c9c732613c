/*
 * Holds preview members, an optional event count and their data status.
 */
package app.flow9

import app.collections.IdSet
import app.reports2.DataStatus2

data class CalendarPreviewData(
    val members: IdSet,
    val eventCount: Int?,
    val status: DataStatus2
)
