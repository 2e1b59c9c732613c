/*
 * Sizes the layout to its second child, after raising that child's minimum width to the first
 * child's measured width.
 */
package app.ui4

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

// Measures the second child at least as wide as the first one; only the second child is placed.
internal object TwoChildMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The first child is measured only to read its width, so at least two measurables are
        // required.
        val child = measurables[0]
            .measure(constraints)
        val sibling = measurables[1]
        // With minWidth 0 and a first child 120 wide, the sibling gets minWidth 120. The first
        // child already fits maxWidth, so the new minimum never exceeds the maximum.
        val width = constraints.minWidth
        val placeable = sibling.measure(
            constraints.copy(
                minWidth =
                    if (width < child.width) {
                        child.width
                    } else {
                        width
                    },
            ),
        )
        return layout(
            width = placeable.width,
            height = placeable.height,
            alignmentLines = emptyMap(),
        ) {
            placeable.placeRelative(x = 0, y = 0)
        }
    }
}
