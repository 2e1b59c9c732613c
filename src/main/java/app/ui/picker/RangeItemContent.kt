/*
 * Emits one lazy-list row per range and marks a row selected when it equals the state's selected
 * range. Index, today and the click callback are passed through to the row unchanged.
 */
package app.ui.picker

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

import app.ui.range.RangeItemRow

import java.util.Date

internal fun LazyListScope.rangeItemContent(
    ranges: List<RangeItem>,
    state: State,
    today: Date,
    onItemClick: (item: RangeItem) -> Unit,
) {
    itemsIndexed(ranges) { index, item ->
        val selected = item == state.selectedRange()
        RangeItemRow(
            index = index,
            item = item,
            selected = selected,
            today = today,
            onItemClick = onItemClick,
        )
    }
}
