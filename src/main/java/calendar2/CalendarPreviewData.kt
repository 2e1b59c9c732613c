/*
 * Pairs an optional formatted worked-time text with its data status.
 */
package calendar2

import app.reports2.DataStatus2

data class CalendarPreviewData(val formattedWorkedTime: String?, val status: DataStatus2)
