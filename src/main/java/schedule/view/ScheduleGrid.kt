/*
 * Lays out a vertically scrolling column that starts with topSpacing of blank space, followed by a
 * row holding the schedule header and the all-day row for the given date.
 */
package schedule.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.time.LocalDate

@Composable
internal fun ScheduleGridContent(
    topSpacing: Dp,
    height: Int,
    selection: ScrollState,
    date: LocalDate,
    onDaySelected: (LocalDate) -> Unit,
    dayItems: ScheduleGridData?,
    gridState: DayGridState,
) {
    // Scroll position is read and written through the caller's ScrollState selection.
    Column(Modifier.verticalScroll(selection)) {
        Spacer(Modifier.height(topSpacing))
        Row(
            modifier = Modifier.padding(top = 0.5.dp, bottom = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ScheduleHeader(null, gridState)
            // weight(1f) gives the all-day row all the width the header leaves; a null dayItems
            // passes null entries rather than skipping the row.
            ScheduleAllDayRow(
                Modifier.weight(1f),
                height,
                date,
                gridState,
                onDaySelected,
                dayItems?.entries
            )
        }
    }
}
