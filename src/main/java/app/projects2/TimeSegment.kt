/*
 * One coloured time span, given as start and end dates.
 */
package app.projects2

import androidx.compose.ui.graphics.Color
import java.util.Date

data class TimeSegment(
    val start: Date,
    val end: Date,
    val color: Color,
)
