/*
 * Draws a rounded bar filling a fraction of the canvas width, as a draw lambda for Compose.
 */
package app.canvas

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.Dimens
import kotlin.math.max
import kotlin.math.min

class ProgressBarCanvasDraw(private val color: Color, private val fraction: Float) : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        val height = p1.size.height
        val width = p1.size.width
        val radius = Dimens.barRadius
        with(p1) {
            // The bar never gets narrower than its rounded corners
            val barWidth = max(radius.toPx(), min(fraction, 1f) * width)
            val topLeft = Offset(0.0f, 0.0f)
            val size2 = Size(barWidth, height)

            drawRoundRect(color, topLeft, size2, CornerRadius(radius.toPx(), radius.toPx()))
        }
    }
}
