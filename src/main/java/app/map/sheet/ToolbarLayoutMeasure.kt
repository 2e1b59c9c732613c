/*
 * Measures the map screen's slots. The error banner, app bar, toolbar and route toolbar are
 * measured with loose constraints, the main slot with the incoming ones, and the bottom sheet is
 * limited to the height below the app bar and spacing. The layout then fills the constraints and
 * hands every placeable, the offset and the states to MapPlacement, which positions them.
 */
package app.map.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.theme.Dimens

class ToolbarLayoutMeasure(
        val contentBlock: (@Composable () -> Unit)?,
        val appBarSlot: @Composable () -> Unit,
        val toolbarSlot: @Composable () -> Unit,
        val routeToolbarSlot: @Composable () -> Unit,
        val mainSlot: @Composable () -> Unit,
        val bottomSheetSlot: @Composable () -> Unit,
        val layoutState: () -> Unit,
        val sheetState: SelectedContentState,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = with(scope) {
        // Zeroing the minimums lets each overlay be smaller than the screen instead of being
        // forced to fill it.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // The banner is subcomposed only when contentBlock is non-null; otherwise its placeable is
        // null for this pass.
        val errorBannerPlaceable = contentBlock
            ?.let { subcompose(MapComponent.ERROR_BANNER, it).firstOrNull() }
            ?.measure(looseConstraints)

        val appBarPlaceable = subcompose(MapComponent.APP_BAR, appBarSlot).firstOrNull()?.measure(looseConstraints)
        val toolbarPlaceable = subcompose(MapComponent.TOOLBAR, toolbarSlot).firstOrNull()?.measure(looseConstraints)
        val routeToolbarPlaceable =
            subcompose(MapComponent.ROUTE_TOOLBAR, routeToolbarSlot).firstOrNull()?.measure(looseConstraints)
        // Only the main slot gets the original constraints, so any minimum size is passed on to
        // it.
        val mainPlaceable = subcompose(MapComponent.MAIN, mainSlot).firstOrNull()?.measure(constraints)

        // The bottom sheet may use the height that remains below the app bar
        val topOffset = (appBarPlaceable?.height ?: 0) + Dimens.toolbarSpacing.roundToPx()
        val bottomSheetPlaceable = subcompose(MapComponent.BOTTOM_SHEET, bottomSheetSlot)
            .firstOrNull()
            ?.measure(looseConstraints.copy(maxHeight = constraints.maxHeight - topOffset))

        layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = MapPlacement(
                layoutState,
                looseConstraints,
                mainPlaceable,
                appBarPlaceable,
                constraints,
                toolbarPlaceable,
                errorBannerPlaceable,
                sheetState,
                topOffset,
                routeToolbarPlaceable,
                bottomSheetPlaceable,
            ),
        )
    }
}
