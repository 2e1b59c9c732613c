/*
 * Holds display-ready values for one time entry: its details, avatar label and colour, titles, raw
 * and formatted time, optional activity.
 */
package app.projects2

import androidx.compose.ui.graphics.Color
import app.timeentry.TimeEntryDetails
import activity3.ActivityViewData

data class TimeEntryData(
    val target: TimeEntryDetails,
    val avatarLabel: String,
    val avatarColor: Color,
    val title: String,
    val subtitle: String?,
    val time: Long,
    val timeFormatted: String,
    val activity: ActivityViewData?,
)
