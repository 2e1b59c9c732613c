/*
 * Places a timed event on a day grid as fractions of the whole. x and width come from its column
 * among horizontalMaxSpan columns. y and height come from its start time and its duration, each
 * divided by one day.
 */
package schedule.view

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.time.Duration.Companion.days

data class GridEvent(
    val event: DaysViewItem,
    val depth: Int,
    val shouldDrawBorder: Boolean,
    val horizontalPosition: Int,
    val horizontalSpan: Int,
    val horizontalMaxSpan: Int,
    val start: LocalDateTime,
    val end: LocalDateTime
) {

    // Height and y are fractions of a whole day.
    val height: Float = abs(ChronoUnit.SECONDS.between(start, end)).toFloat() /
            1.days.inWholeSeconds

    /**
     * With horizontalSpan 1 and horizontalMaxSpan 3, width is about 0.333.
     */
    val width: Float = horizontalSpan.toFloat() / horizontalMaxSpan

    /**
     * horizontalPosition is 1-based, so position 2 of 3 gives x = 1/3.
     */
    val x: Float = (horizontalPosition - 1).toFloat() / horizontalMaxSpan

    /**
     * This is measured from midnight of the start's own date, so a start at 18:00 gives 0.75.
     * height is an absolute duration, so 6 hours gives 0.25 and a span longer than a day exceeds
     * 1.
     */
    val y: Float = ChronoUnit.SECONDS.between(
        start.toLocalDate().atStartOfDay(),
        start
    ).toFloat() /
            1.days.inWholeSeconds

    override fun toString() =
        "GridEvent(event=$event, depth=$depth, horizontalPosition=$horizontalPosition, horizontalSpan=$horizontalSpan" +
            ", horizontalMaxSpan=$horizontalMaxSpan, start=$start, end=$end, height=$height, width=$width, x=" +
            "$x, y=$y, shouldDrawBorder=$shouldDrawBorder)"
}
