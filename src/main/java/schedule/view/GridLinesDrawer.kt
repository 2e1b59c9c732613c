/*
 * Draws a grid behind composable content: horizontal lines spaced by the grid state's hour height
 * and lineCount vertical column lines, all in one color at a 1dp stroke, then the content on top.
 */
package schedule.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

class GridLinesDrawer(
    private val lineCount: Int,
    private val color: Color,
    private val gridState: DayGridState
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            val hourHeight = gridState.hourHeight.value
            val strokeWidth = 1.dp.toPx()
            val width = size.width

            // One horizontal line per hour boundary
            for (i in 0 until 25) {
                val y = i * hourHeight
                drawLine(
                    color = color,
                    start = Offset(0f, y),
                    end = Offset(width, y),
                    strokeWidth = strokeWidth
                )
            }

            for (i in 0 until lineCount) {
                // With lineCount 7 and width 700, x is 0, 100 … 600, so the left edge gets a line
                // and the right edge none; lineCount 0 draws nothing.
                val x = width * i / lineCount
                drawLine(
                    color = color,
                    start = Offset(x, 0f),
                    end = Offset(x, size.height),
                    strokeWidth = strokeWidth
                )
            }

            drawContent()
        }
    }
}
