/*
 * Measures children into equal-width columns, where the second value of each Pair in itemSpans
 * gives the number of columns a child covers. Width left over from integer division goes to the
 * earliest children. The layout takes the full max width and the tallest child's height, and
 * ChildPlacer places the children in one row.
 */
package app.layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

internal class EqualWidthRowMeasurePolicy(
    private val itemsPerRow: Int,
    private val itemSpans: ArrayList<*>,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val size = measurables.size
        val spans = itemSpans

        // itemSpans must hold exactly one entry per measurable, index for index.
        if (size != spans.size) {
            throw IllegalStateException("Check failed.")
        }

        val empty = measurables.isEmpty()
        val alignmentLines = emptyMap<AlignmentLine, Int>()

        // With no children, the layout takes the minimum constraints and places nothing.
        if (empty) {
            return layout(constraints.minWidth, constraints.minHeight, alignmentLines) {}
        }

        // Spacing is 0 dp here, so totalSpacing is 0 and cells are maxWidth / columns.
        val spacing = 0.dp.roundToPx()
        val maxWidth = constraints.maxWidth
        val columns = itemsPerRow

        val totalSpacing = (columns - 1) * spacing
        // Example: maxWidth 100 and 3 columns give cellWidth 33 and a leftover of 1 pixel.
        val cellWidth = Math.max(maxWidth - totalSpacing, 0) / columns

        val leftover = Math.max(constraints.maxWidth - columns * cellWidth - totalSpacing, 0)

        val placeables = ArrayList<Placeable>(measurables.size)

        // Leftover pixels go to the first items, at most one per spanned column
        var remaining = leftover

        measurables.forEachIndexed { index, measurable ->
            val span = ((spans[index] as Pair<*, *>).second as Number).toInt()

            // Continuing the example, a first child with span 2 takes the 1 extra pixel and gets
            // width 67, and later children get 0 extra.
            val extra = Math.min(remaining, span)
            remaining -= extra

            // The width covers span cells, the span - 1 gaps between them, and any extra pixels.
            val width = (span - 1) * spacing + (span * cellWidth + extra)

            placeables.add(measurable.measure(Constraints.fixedWidth(width)))
        }

        val layoutWidth = constraints.maxWidth

        // Finds the tallest placeable. When a taller one appears, the outer loop restarts and
        // records it. The list is non-empty here, so maxHeight is set.
        var maxHeight: Int? = null
        val heights = placeables.iterator()
        if (heights.hasNext()) {
            var height = heights.next().height
            var continueOuter = true
            while (continueOuter) {
                maxHeight = height
                continueOuter = false
                while (heights.hasNext()) {
                    height = heights.next().height
                    if (maxHeight!! < height) {
                        continueOuter = true
                        break
                    }
                }
            }
        }

        // Heights 40, 60 and 50 give a 60 pixel tall layout that is constraints.maxWidth wide.
        return layout(layoutWidth, maxHeight!!, alignmentLines, ChildPlacer(spacing, placeables))
    }
}
