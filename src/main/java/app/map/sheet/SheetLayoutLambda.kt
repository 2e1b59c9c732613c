package app.map.sheet

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Places the map scaffold's parts for a sheet whose current height comes from heightProvider. The
 * top bar goes at the origin, and both fabs are stacked at the right edge. The sheet and the
 * bottom bar are placed from the larger of the peek height and the sheet height. The snackbar is
 * placed below the sheet at the highest z index. Every placeable is optional and skipped when
 * null.
 */
class SheetLayoutLambda(val heightProvider: () -> Float, val sheetConstraints: Constraints,
                        val topBarPlaceable: Placeable?, val fabPlaceable: Placeable?, val layoutConstraints: Constraints,
                        val fabTopPlaceable: Placeable?, val sheetPlaceable: Placeable?,
                        val peekHeightProvider: SheetAnchors, val bottomPadding: Int,
                        val bottomBarPlaceable: Placeable?, val snackbarPlaceable: Placeable?) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            val sheetHeight = heightProvider.invoke().roundToInt()
            // For example, with a max height of 1000, a sheet height of 300 counts as below the
            // midpoint but 700 does not.
            val isBelowMidpoint = sheetHeight < sheetConstraints.maxHeight / 2
            val wraped = bottomBarPlaceable

            topBarPlaceable?.let {
                it.place(0, 0)
            }

            fabPlaceable?.let { fab ->
                fab.place(
                    layoutConstraints.maxWidth - fab.width,
                    0,
                    zIndex = 3f
                )
            }

            fabTopPlaceable?.let { extraFab ->
                // Placed right below the fab
                extraFab.place(
                    layoutConstraints.maxWidth - extraFab.width,
                    fabPlaceable?.height ?: 0,
                    zIndex = 3f
                )
            }

            // With a peek height of 200, a sheet height of 300, padding of 16 and a bottom bar of
            // 56, the sheet y is 300+16−56 = 260. At a sheet height of 700 with a sheet 150 tall,
            // it is 700+16−56−150 = 510.
            sheetPlaceable?.let { sheet ->
                sheet.place(
                    layoutConstraints.maxWidth - sheet.width,
                    // At least at the peek height, above the bottom bar
                    max(
                        peekHeightProvider.getSelectedContent()?.toInt() ?: 0, sheetHeight
                    ) + bottomPadding - (wraped?.height ?: 0)
                            // Moved up by its own height once past the middle
                            - if (isBelowMidpoint) 0 else sheet.height,
                    zIndex = 3f
                )
            }

            // The bottom bar ends at the same base line the sheet is measured from, so it sits
            // right above it.
            wraped?.let {
                it.place(
                    layoutConstraints.maxWidth - it.width,
                    max(
                        peekHeightProvider.getSelectedContent()?.toInt() ?: 0, sheetHeight
                    ) + bottomPadding - it.height,
                    zIndex = 3f
                )
            }

            // The snackbar uses z index 8, above the other parts at 3. Below the midpoint it also
            // moves down by the sheet's height.
            snackbarPlaceable?.let {
                it.place(
                    0,
                    (if (isBelowMidpoint && sheetPlaceable != null) {
                        sheetPlaceable.height
                    } else {
                        0
                    })
                            +
                            (sheetHeight + bottomPadding),
                    zIndex = 8f
                )
            }
        }
    }
}
