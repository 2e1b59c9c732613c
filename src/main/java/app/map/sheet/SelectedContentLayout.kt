/*
 * Subcompose measure policy for the selected-content sheet. It first measures the selected content
 * alone, narrowed by the padding on both sides and with unbounded height, to learn how much space
 * is left above it. It stores the container size and that remaining height in the shared state
 * holder, then composes the surface with all states and callbacks and places it at the origin,
 * filling the constraints.
 */
package app.map.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.theme.ThemedContent
import app.timeline.TimeRange

class SelectedContentLayout(
    val stateHolder: SelectedContentState,
    val contentBlock: @Composable () -> Unit,
    val timelineState: MutableState<TimelineContentState>,
    val scrollState: MutableState<Boolean>,
    val onAction: () -> Unit,
    val headerState: MutableState<TimeRange?>,
    val footerState: MutableState<VisitedLocation?>,
    val onDismiss: () -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = with(scope) {
        val spacing = selectedContentPadding
        val size = IntSize(constraints.maxWidth, constraints.maxHeight)
        // The container size is published before subcomposing, so the surface composed below can
        // read it in this pass.
        stateHolder.containerSize.value = size

        val content = contentBlock
        val selectedPlaceable = subcompose("selectedContent", ThemedContent(2, content))
                .firstOrNull()
                ?.measure(
                    constraints.copy(
                        minWidth = constraints.minWidth.coerceAtMost(constraints.maxWidth - spacing.roundToPx() * 2),
                        maxWidth = constraints.maxWidth - spacing.roundToPx() * 2,
                        maxHeight = Constraints.Infinity,
                    )
                )
        // Example: container height 2000 px, content height 600 px and padding rounding to 32 px
        // give 2000 - 600 - 32 = 1368. The value is null when the content emitted no layout node.
        val height = selectedPlaceable?.let { size.height.toFloat() - it.height - spacing.roundToPx() }
        stateHolder.selectedContentHeight.value = height

        // first() throws if the surface emits no node, unlike the optional selected content above.
        val surfacePlaceable = subcompose(
            "surface",
            SelectedSurface(
                timelineState, scrollState, this, onAction, headerState, footerState, stateHolder, size, onDismiss, content
            )
        )
                .first()
                .measure(constraints)

        layout(constraints.maxWidth, constraints.maxHeight) {
            surfacePlaceable.place(0, 0)
        }
    }
}
