/*
 * Each constructor fixes a kind and fills the shared fields with the meaning that kind needs.
 * invoke dispatches on kind and casts its receiver to a placement scope or a draw scope.
 */
package app.map.sheet

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.theme.Dimens
import app.timeline.TimeRange
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Either places placeables centered horizontally at their given y positions,
 * or draws time ranges as rounded bars relative to a start time.
 */
class TimelineRenderer : (Any?) -> Unit {
    /**
     * Set only by the constructors: 0 selects placement and 1 selects drawing.
     */
    val kind: Int
    val items: List<*>
    /**
     * Holds the last placeable pair in placement mode and the timeline start in drawing mode.
     */
    val anchor: Serializable
    /**
     * Holds the packed Constraints bits in placement mode and the total duration in drawing mode,
     * which is divided into whole seconds.
     */
    val value: Long

    constructor(placeables: ArrayList<Pair<Placeable, Int>>, last: Pair<Placeable, Int>, constraints: Long) {
        kind = 0
        items = placeables
        anchor = last
        value = constraints
    }

    constructor(timeSlots: List<TimeRange>, duration: Long, startTime: Date) {
        kind = 1
        items = timeSlots
        value = duration
        anchor = startTime
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val placeables = items as ArrayList<Pair<Placeable, Int>>
                val last = anchor as Pair<Placeable, Int>
                val scope = receiver as Placeable.PlacementScope
                val constraints = Constraints(value)
                with(scope) {
                    for ((placeable, y) in placeables) {
                        // Example: maxWidth 400 and width 100 give x = 150; a placeable wider than
                        // maxWidth gets a negative x.
                        placeable.place((constraints.maxWidth - placeable.width) / 2, y, 0f)
                    }
                    // The last pair is placed after the list, so with equal z-index it draws above
                    // the others.
                    val (placeable, y) = last
                    placeable.place((constraints.maxWidth - placeable.width) / 2, y, 0f)
                }
            }
            else -> {
                val startTime = anchor as Date
                val cm = receiver as DrawScope
                with(cm) {
                    val height = size.height
                    val width = size.width
                    for (vl in items as List<TimeRange>) {
                        val unit = TimeUnit.MILLISECONDS
                        // toSeconds truncates, so 1999 ms counts as 1 s and ranges under one
                        // second get a fraction of 0.
                        val intervalSeconds = unit.toSeconds(vl.to.time - vl.from.time).toFloat()
                        val duration = value.toFloat()
                        // Example: an 1800 s range in a 3600 s duration gives 0.5, which is 300 px
                        // on a 600 px width. Fractions above 1 are clamped to the full width, and
                        // minWidth below keeps very short ranges visible.
                        var fraction = intervalSeconds / duration
                        val minWidth = Dimens.minBarWidth.toPx()
                        if (fraction > 1f) {
                            fraction = 1f
                        }
                        val barWidth = max(minWidth, fraction * width)

                        // The x offset is the seconds from startTime scaled the same way: 900 s
                        // into 3600 s on 600 px gives 150 px. Ranges starting before startTime get
                        // a negative x.
                        val t = unit.toSeconds(vl.from.time - startTime.time) / duration * width

                        val radius = Dimens.barCornerRadius
                        drawRoundRect(
                            color = vl.color,
                            topLeft = Offset(t, 0f),
                            size = Size(width = barWidth, height = height),
                            cornerRadius = CornerRadius(radius.toPx(), radius.toPx())
                        )
                    }
                }
            }
        }
    }
}
