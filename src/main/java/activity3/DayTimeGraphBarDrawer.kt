/*
 * Draws one rounded bar for a day's time, sized against an hour limit, for use as a DrawScope
 * callback.
 */
package activity3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import kotlin.math.max

class DayTimeGraphBarDrawer(
    private val item: DayTimeGraphItem,
    private val limitHours: Long,
    private val barColor: Color,
) :
    Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val barHeight = size.height
            val barWidth = size.width

            // Share of the limit, capped at the full height and at least 1dp high
            val newTimeNetBusyTimeWidth = max(
                1.dp.toPx(),
                (item.time.toDouble() / limitHours).coerceAtMost(1.0).times(barHeight).toFloat()
            )
            // The top edge sits at the area height minus the bar height, so bars grow upward from
            // the bottom.
            drawRoundRect(
                color = barColor,
                topLeft = Offset(0f, barHeight - newTimeNetBusyTimeWidth),
                size = Size(barWidth, newTimeNetBusyTimeWidth),
                cornerRadius = CornerRadius(Dimens.cornerRadius.toPx(), Dimens.cornerRadius.toPx())
            )
        }
    }
}
