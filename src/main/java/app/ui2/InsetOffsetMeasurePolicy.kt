/*
 * Measures exactly one child with its maximum height reduced by a fixed offset, reports the
 * child's own size and places it at the top-left. The offset only shrinks the available space and
 * does not move the child.
 */
package app.ui2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

public class InsetOffsetMeasurePolicy : MeasurePolicy {
    private val offset: Dp

    public constructor(offset: Dp) {
        this.offset = offset
    }

    public override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        if (measurables.size != 1) {
            throw IllegalStateException("Must have exactly 1 child")
        }

        // For example, a maxHeight of 800px and an offset of 24dp at density 2 (48px) give 752px.
        // An offset taller than maxHeight floors at 0, and unbounded height stays unbounded.
        val childMaxHeight = if (constraints.hasBoundedHeight) {
            (constraints.maxHeight - offset.roundToPx()).coerceAtLeast(0)
        } else {
            Constraints.Infinity
        }
        // minHeight is clamped so it can't exceed the reduced maxHeight, which Constraints
        // requires.
        val childConstraints = constraints.copy(
            minHeight = constraints.minHeight.coerceAtMost(childMaxHeight),
            maxHeight = childMaxHeight
        )

        val childMeasurable = measurables[0]
        val placeable = childMeasurable.measure(childConstraints)

        val outerLayoutWidth = placeable.width
        val outerLayoutHeight = placeable.height

        return layout(outerLayoutWidth, outerLayoutHeight) {
            placeable.place(0, 0)
        }
    }
}
