/*
 * Routes nested scroll and fling deltas to the bottom sheet so that it moves with the scrolling
 * content inside it. Upward user scrolls are given to the sheet before the child sees them. Any
 * scroll left over after the child goes to the sheet in either direction. Flings work the same
 * way, with the sheet's maxAnchor deciding whether an upward pre-fling is taken by the sheet.
 */
package app.map.sheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

@OptIn(ExperimentalMaterialApi::class)
class SheetNestedScrollConnection(val sheetState: BottomSheetState) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val toFloat = available.y

        // Only upward user input is taken here; downward or programmatic scrolls reach the child
        // first. The sheet's consumed drag is reported back.
        if (toFloat < 0 && source == NestedScrollSource.UserInput) {
            return Offset(0f, sheetState.performDrag(toFloat))
        } else {
            return Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val toFloat = available.y

        if (toFloat < 0) {
            val sheetOffSet = sheetState.offset.value
            // The sheet only takes the whole upward fling while its offset is past its largest
            // anchor; otherwise the child flings first.
            if (sheetOffSet > sheetState.maxAnchor) {
                sheetState.performFling(toFloat)
                return available
            }
        }

        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // All remaining velocity is reported as consumed, so nothing reaches an outer parent.
        sheetState.performFling(available.y)
        return available
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.UserInput) {
            val delta = sheetState.performDrag(available.y)
            return Offset(0f, delta)
        } else {
            return Offset.Zero
        }
    }
}
